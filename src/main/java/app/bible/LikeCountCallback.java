/*
 * Receives a verse's like count and whether the current user has liked it.
 */
package app.bible;

public interface LikeCountCallback {
    void onLikesLoaded(int i, boolean z);
}
