/*
 * Success handler for likeComment. Mode 0 runs after an anonymous sign-in and calls likeComment
 * again, now with a user. Any other mode runs after the like transaction: it clears the comment's
 * verse cache, so that verse's comments reload when it is on screen, and reports success with
 * null.
 */
package app.bible;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LikeSuccessListener implements OnSuccessListener {
    public final int mode;
    public final CloudDatabaseManager manager;
    public final Comment comment;
    public final ResultCallback callback;

    public LikeSuccessListener(CloudDatabaseManager cloudDatabaseManager, Comment comment, ResultCallback resultCallback, int i) {
        this.mode = i;
        this.manager = cloudDatabaseManager;
        this.comment = comment;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                this.manager.likeComment(this.comment, this.callback);
                return;
            default:
                CloudDatabaseManager cloudDatabaseManager = this.manager;
                cloudDatabaseManager.getClass();
                cloudDatabaseManager.clearVerseCache(this.comment.verseName);
                this.callback.onSuccess((Object) null);
                return;
        }
    }
}
