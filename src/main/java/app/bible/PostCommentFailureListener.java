/*
 * Logs a failed postComment step and then reports it to its VerseConfig callback. Mode 0 covers a
 * failed anonymous sign-in and any other mode a failed save. Both log the exception's message, or
 * Unknown error when the exception is null, and in that case pass a new exception so the callback
 * never gets null.
 */
package app.bible;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class PostCommentFailureListener implements OnFailureListener {
    public final int mode;
    public final VerseConfig callback;

    public PostCommentFailureListener(VerseConfig verseConfig, int i) {
        this.mode = i;
        this.callback = verseConfig;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            case 0:
                Log.e("CloudDatabaseManager", "postComment: Retry sign-in failed: " + (exc != null ? exc.getMessage() : "Unknown error"));
                if (exc == null) {
                    exc = new Exception("Unknown error");
                }
                this.callback.onFailure(exc);
                return;
            default:
                StringBuilder sb = new StringBuilder("postComment: Failed to save comment: ");
                Log.e("CloudDatabaseManager", sb.append(exc != null ? exc.getMessage() : "Unknown error").toString());
                if (exc == null) {
                    exc = new Exception("Unknown error");
                }
                this.callback.onFailure(exc);
                return;
        }
    }
}
