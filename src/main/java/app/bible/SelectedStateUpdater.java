/*
 * Sets the selected state of a like button when run; kind 0 targets the daily verse screen's
 * button, and any other kind targets the main activity's daily like button.
 */
package app.bible;

import callbacks.DailyVerseCallback;
import callbacks.MainVerseCallback;

import com.bribetra.bibkreyol.DailyVerseActivity;
import com.bribetra.bibkreyol.MainActivity;

public final class SelectedStateUpdater implements Runnable {
    public final int kind;
    public final UiCallback target;
    public final boolean selected;

    public SelectedStateUpdater(UiCallback target, boolean selected, int i) {
        this.kind = i;
        this.target = target;
        this.selected = selected;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The target must be a DailyVerseCallback here and a MainVerseCallback otherwise, each
            // holding the matching activity, or the casts fail.
            case 0:
                ((DailyVerseActivity) ((DailyVerseCallback) this.target).activity).likeButton.setSelected(this.selected);
                break;
            default:
                ((MainActivity) ((MainVerseCallback) this.target).activity).dailyLikeButton.setSelected(this.selected);
                break;
        }
    }
}
