/*
 * Passes background results to DailyVerseActivity on its UI thread. Like results arrive through
 * LikeCountCallback, and changes to the comment list arrive through the LiveData Observer. Only
 * the comment count is forwarded, and a null list counts as zero.
 */
package app.bible;

import android.app.Activity;

import com.bribetra.bibkreyol.DailyVerseActivity;

import java.util.List;

public final class DailyVerseCallbacks implements LikeCountCallback, androidx.lifecycle.Observer {
    public final DailyVerseActivity activity;

    public DailyVerseCallbacks(DailyVerseActivity activity) {
      super();
        this.activity = activity;
    }

    @Override
    public void onLikesLoaded(int likeCount, boolean liked) {
        DailyVerseActivity target = this.activity;
        // UiUpdater mode 2 receives both the count and the liked flag.
        target.runOnUiThread(new UiUpdater(target, likeCount, liked, 2));
    }

    @Override
    public void onChanged(Object value) {
        List comments = (List)value;
        Activity target = this.activity;

        int count;
        if (comments != null) {
            count = comments.size();
        } else {
            count = 0;
        }

        target.runOnUiThread(new DailyVerseTask(count, 3, target));
    }
}
