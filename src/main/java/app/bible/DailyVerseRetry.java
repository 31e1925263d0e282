/*
 * Loads the daily verse on the main activity, and when the first try reports failure, schedules
 * one more try five seconds later on the main thread.
 */
package app.bible;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bribetra.bibkreyol.MainActivity;

public final class DailyVerseRetry implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public DailyVerseRetry(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity activity = this.activity;
                float[] fontSizes = MainActivity.FONT_SIZES;
                if (!activity.setDailyVerse()) {
                    Log.d("MainActivity", "Initial setDailyVerse failed, retrying in 5 seconds");
                    // The retry uses kind 1, which calls setDailyVerse once and ignores its
                    // result, so there is at most one retry.
                    new Handler(Looper.getMainLooper()).postDelayed(new DailyVerseRetry(activity, 1), 5000L);
                    return;
                }
                return;
            default:
                this.activity.setDailyVerse();
                return;
        }
    }
}
