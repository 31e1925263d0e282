package app.bible;

import android.util.Log;

import java.util.List;

/**
 * Result of loadComments' check for newer comments. TRUE (never fetched, or newer
 * comments exist) subscribes to the verse's comments; FALSE republishes the cached list and marks
 * it fresh again; a failed check subscribes as well.
 */
public final class NewerCommentsCallback implements ResultCallback {
    public final CloudDatabaseManager manager;
    public final String verse;

    public NewerCommentsCallback(CloudDatabaseManager manager, String verse) {
        this.manager = manager;
        this.verse = verse;
    }

    @Override
    public void onSuccess(Object result) {
        CloudDatabaseManager cloudDatabaseManager = this.manager;
        String verseName = this.verse;
        // result is the Boolean produced by NewerCommentsListener.
        if (((Boolean) result).booleanValue()) {
            Log.d("CloudDatabaseManager", "loadComments: Fetching comments for verseName: " + verseName);
            CloudDatabaseManager.subscribeToComments(cloudDatabaseManager, verseName);
            return;
        }
        Log.d("CloudDatabaseManager", "loadComments: No newer comments, reusing cache for verseName: " + verseName);
        // The list stored by the last snapshot, republished unchanged.
        List cached = (List) cloudDatabaseManager.commentsByVerse.get(verseName);
        cloudDatabaseManager.comments.postValue(cached);
        // Resets the cache time, so the cached list counts as fresh from now on.
        cloudDatabaseManager.cacheTimes.put(verseName, Long.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("CloudDatabaseManager", "loadComments: Failed to check for newer comments: " + (exc != null ? exc.getMessage() : "Unknown error"));
        // A failed check falls back to a full subscription, so the comments still load.
        CloudDatabaseManager.subscribeToComments(this.manager, this.verse);
    }
}
