/*
 * Writes a count into the main activity's daily verse reference view when run, as a Runnable
 * posted to the UI thread; the kind decides whether the view is checked for null first.
 */
package app.bible;

import android.widget.TextView;

import com.bribetra.bibkreyol.MainActivity;

public final class CountTextUpdater implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final int count;

    public CountTextUpdater(MainActivity activity, int count, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void run() {
        // Kind 0 writes straight to the view, so the view must already exist; every other kind
        // skips the write when the view is null.
        switch (this.kind) {
            case 0:
                this.activity.dailyVerseReferenceView.setText(String.valueOf(this.count));
                return;
            default:
                MainActivity mainActivity = this.activity;
                TextView textView = mainActivity.dailyVerseReferenceView;
                if (textView != null) {
                    textView.setText(String.valueOf(this.count));
                    return;
                }
                return;
        }
    }
}
