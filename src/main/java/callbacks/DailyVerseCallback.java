package callbacks;

import android.util.Log;
import android.widget.Toast;

import app.bible.CloudDatabaseManager;
import app.bible.DailyVerseUpdater;
import app.bible.UiCallback;
import app.bible.VerseConfig;

import com.bribetra.bibkreyol.DailyVerseActivity;

/**
 * Result of liking the verse of the day on the daily verse screen.
 */
public final class DailyVerseCallback extends UiCallback {

    public DailyVerseCallback(DailyVerseActivity activity) {
        super(activity);
    }

    /**
     * result is the new like count; DailyVerseUpdater shows it and then reloads the selected
     * state.
     */
    @Override
    public void onSuccess(Object result) {
        Integer likeCount = (Integer) result;
        // Posted to the UI thread because DailyVerseUpdater changes views.
        this.activity.runOnUiThread(new DailyVerseUpdater(this, likeCount, CloudDatabaseManager.instance, VerseConfig.verseName));
    }

    @Override
    public void onFailure(Exception exc) {
        DailyVerseActivity dailyVerseActivity = (DailyVerseActivity) this.activity;
        // exc may be null; a fixed text replaces its message.
        String message = exc != null ? exc.getMessage() : "Unknown error";
        Log.e("DailyVerseActivity", "likeVerse failed: " + message);
        Toast.makeText(dailyVerseActivity, "Failed to update like: " + message, Toast.LENGTH_SHORT).show();
        // The selected state was not changed before the request, so it is left as it is.
        dailyVerseActivity.likeButton.setEnabled(true);
    }
}
