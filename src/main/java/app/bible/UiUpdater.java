/*
 * Writes a count and a like state into one of two screens when run on the UI thread. Kinds 0 and 1
 * target the main activity's daily verse views, and kind 1 also checks each view for null and
 * re-enables the like, comment and share buttons. Any other kind targets the daily verse
 * activity's like count and button.
 */
package app.bible;

import android.view.View;
import android.widget.TextView;

import com.bribetra.bibkreyol.DailyVerseActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.bibkreyol.MainActivity;

public final class UiUpdater implements Runnable {
    public final int kind;
    public final AppCompatActivity target;
    public final int number;
    public final boolean selected;

    public UiUpdater(AppCompatActivity target, int number, boolean selected, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.selected = selected;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts to MainActivity and writes without null checks, so both views must
                // exist.
                MainActivity mainActivity = (MainActivity) this.target;
                int count = this.number;
                boolean isSelected = this.selected;
                mainActivity.dailyVerseTextView.setText(String.valueOf(count));
                mainActivity.dailyLikeButton.setSelected(isSelected);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                int count2 = this.number;
                boolean isSelected2 = this.selected;
                TextView textView = mainActivity2.dailyVerseTextView;
                if (textView != null) {
                    textView.setText(String.valueOf(count2));
                }
                // Each view is checked on its own, so a missing one is skipped without stopping
                // the rest.
                View view = mainActivity2.dailyLikeButton;
                if (view != null) {
                    view.setSelected(isSelected2);
                }
                View view2 = mainActivity2.dailyLikeButton;
                if (view2 != null) {
                    view2.setEnabled(true);
                }
                View view3 = mainActivity2.dailyCommentButton;
                if (view3 != null) {
                    view3.setEnabled(true);
                }
                View view4 = mainActivity2.dailyShareButton;
                if (view4 != null) {
                    view4.setEnabled(true);
                    return;
                }
                return;
            default:
                // Other kinds need a DailyVerseActivity target, or the cast fails.
                DailyVerseActivity dailyVerseActivity = (DailyVerseActivity) this.target;
                int count3 = this.number;
                boolean isSelected3 = this.selected;
                dailyVerseActivity.likeCountView.setText(String.valueOf(count3));
                dailyVerseActivity.likeButton.setSelected(isSelected3);
                return;
        }
    }
}
