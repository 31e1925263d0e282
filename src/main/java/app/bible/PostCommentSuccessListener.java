/*
 * Success handler for postComment. Mode 0 follows an anonymous sign-in and calls postComment
 * again, which now finds a user and saves the comment. Any other mode follows the save: the result
 * must be a DocumentReference, whose ID is logged. The verse cache is then cleared, which reloads
 * the comments when that verse is current, and the callback is told success with null.
 */
package app.bible;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

public final class PostCommentSuccessListener implements OnSuccessListener {
    public final int mode;
    public final CloudDatabaseManager manager;
    public final Comment comment;
    public final VerseConfig callback;

    public PostCommentSuccessListener(CloudDatabaseManager cloudDatabaseManager, Comment comment, VerseConfig verseConfig, int i) {
        this.mode = i;
        this.manager = cloudDatabaseManager;
        this.comment = comment;
        this.callback = verseConfig;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                CloudDatabaseManager cloudDatabaseManager = this.manager;
                cloudDatabaseManager.getClass();
                Log.d("CloudDatabaseManager", "postComment: Anonymous sign-in successful");
                cloudDatabaseManager.postComment(this.comment, this.callback);
                return;
            default:
                DocumentReference commentRef = (DocumentReference) obj;
                CloudDatabaseManager databaseManager = this.manager;
                databaseManager.getClass();
                Log.d("CloudDatabaseManager", "postComment: Comment saved successfully with ID: " + commentRef.getId());
                databaseManager.clearVerseCache(this.comment.verseName);
                this.callback.onSuccess(null);
                return;
        }
    }
}
