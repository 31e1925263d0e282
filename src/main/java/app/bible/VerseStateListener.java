/*
 * Passes loaded like data and observed lists to the main activity's views, always posting the
 * update with runOnUiThread so the view changes happen on the UI thread.
 */
package app.bible;

import androidx.lifecycle.Observer;

import com.bribetra.bibkreyol.MainActivity;

import java.util.List;

public final class VerseStateListener implements LikeCountCallback, Observer {
    public final int kind;
    public final MainActivity activity;

    public VerseStateListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public void onLikesLoaded(int i, boolean liked) {
        // Kinds map crosswise: kind 0 posts UiUpdater kind 1, which has null checks and re-enables
        // buttons, and every other kind posts UiUpdater kind 0.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                float[] fontSizes = MainActivity.FONT_SIZES;
                mainActivity.runOnUiThread(new UiUpdater(mainActivity, i, liked, 1));
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                float[] fontSizes2 = MainActivity.FONT_SIZES;
                mainActivity2.runOnUiThread(new UiUpdater(mainActivity2, i, liked, 0));
                return;
        }
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value must be a List, and its size, or 0 for null, becomes the count shown.
        // Kind 1 uses the null-checked CountTextUpdater, and other kinds use the unchecked one.
        switch (this.kind) {
            case 1:
                List list2 = (List) obj;
                MainActivity mainActivity2 = this.activity;
                float[] fontSizes2 = MainActivity.FONT_SIZES;
                mainActivity2.runOnUiThread(new CountTextUpdater(mainActivity2, list2 != null ? list2.size() : 0, 1));
                return;
            default:
                List list = (List) obj;
                MainActivity mainActivity = this.activity;
                float[] fontSizes = MainActivity.FONT_SIZES;
                int size = list != null ? list.size() : 0;
                mainActivity.runOnUiThread(new CountTextUpdater(mainActivity, size, 0));
                return;
        }
    }
}
