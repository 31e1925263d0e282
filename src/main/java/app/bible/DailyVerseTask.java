package app.bible;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bribetra.bibkreyol.DailyVerseActivity;

/**
 * Runnable for the daily verse screen. Kind 3 writes count into the comment count view; kind 4
 * tries to show the verse of the day and, while it is not there yet, tries again half a second
 * later, at most count more times.
 */
public final class DailyVerseTask implements Runnable {
    public final int count;
    public final int kind;
    public final Activity activity;

    public DailyVerseTask(int count, int kind, Activity activity) {
        this.count = count;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DailyVerseActivity dailyVerseActivity = (DailyVerseActivity) this.activity;
        switch (this.kind) {
            case 3:
                dailyVerseActivity.commentCountView.setText(String.valueOf(this.count));
                return;
            default:
                // isDestroyed is checked first, so a destroyed screen is never filled; a shown
                // verse also ends the retries.
                if (dailyVerseActivity.isDestroyed() || dailyVerseActivity.showDailyVerse()) {
                    return;
                }
                // Each retry carries one less, so a count of 40 gives at most 40 more tries, 20
                // seconds in all; at 0 it gives up.
                if (this.count > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DailyVerseTask(this.count - 1, 4, dailyVerseActivity), 500L);
                }
                return;
        }
    }
}
