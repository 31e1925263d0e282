package callbacks;

import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.bible.CloudDatabaseManager;
import app.bible.UiCallback;
import app.bible.VerseConfig;

import com.bribetra.bibkreyol.MainActivity;

/**
 * Result of liking the verse of the day on the main screen. Results arrive on the main thread.
 */
public final class MainVerseCallback extends UiCallback {

    public MainVerseCallback(MainActivity activity) {
        super(activity);
    }

    /**
     * result is the new like count. The selected state is then read back through the like cache,
     * which the like request has already updated.
     */
    @Override
    public void onSuccess(Object result) {
        MainActivity mainActivity = (MainActivity) this.activity;
        Integer likeCount = (Integer) result;
        TextView countView = mainActivity.dailyVerseTextView;
        // The view may not exist yet on the main screen; the count is then not shown.
        if (countView != null) {
            countView.setText(String.valueOf(likeCount));
        }
        // Kind 17 sends the reloaded state to the main screen's button.
        CloudDatabaseManager.instance.loadLikeCount(VerseConfig.verseName, new CallbackDispatcher(this, 17));
    }

    @Override
    public void onFailure(Exception exc) {
        MainActivity mainActivity = (MainActivity) this.activity;
        String message = exc != null ? exc.getMessage() : "Unknown error";
        Log.e("MainActivity", "likeVerse failed: " + message);
        Toast.makeText(mainActivity, "Failed to update like: " + message, Toast.LENGTH_SHORT).show();
        // The selected state was not changed before the request, so it is left as it is.
        ImageButton likeButton = mainActivity.dailyLikeButton;
        // The button may not exist yet; in that case nothing is re-enabled.
        if (likeButton != null) {
            likeButton.setEnabled(true);
        }
    }
}
