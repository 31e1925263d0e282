/*
 * Turns each Firestore snapshot of one verse's comments into Comment objects and stores them in
 * CloudDatabaseManager's per-verse maps (commentsByVerse, cacheTimes, lastFetchDates) before
 * posting the list to its comments. Those maps are shared state: NewerCommentsCallback reads
 * commentsByVerse and rewrites cacheTimes when it reuses the cache.
 */
package app.bible;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The snapshot listener on a verse's comments. Each result becomes the verse's Comment
 * list, cached with its time and newest comment date, and published to the manager's comments;
 * an error publishes an empty list.
 */
public final class CommentsSnapshotListener implements EventListener {
    public final CloudDatabaseManager manager;
    public final String verse;

    public CommentsSnapshotListener(CloudDatabaseManager manager, String verse) {
        this.manager = manager;
        this.verse = verse;
    }

    @Override
    public final void onEvent(Object result, FirebaseFirestoreException error) {
        CloudDatabaseManager cloudDatabaseManager = this.manager;
        String verseName = this.verse;
        if (error != null) {
            Log.e("CloudDatabaseManager", "subscribeToComments: Listen failed for verseName: " + verseName + ": " + error.getMessage());
            // On error the three caches are left as they were; observers get an empty list instead
            // of the verse's comments.
            cloudDatabaseManager.comments.postValue(new ArrayList());
            return;
        }
        ArrayList<Comment> list = new ArrayList<>();
        // Stays null if no document has a date.
        Date newest = null;
        for (Object item : ((QuerySnapshot) result).getDocuments()) {
            DocumentSnapshot document = (DocumentSnapshot) item;
            Date date = (Date) document.get("date");
            // A missing likes field becomes 0, and a likedBy that is not a List becomes an empty
            // list, so every Comment has a non-null likedBy.
            Long likes = document.getLong("likes");
            Object likedBy = document.get("likedBy");
            list.add(new Comment(document.getId(), document.getString("verseName"), document.getString("text"), document.getString("userId"),
                    document.getString("username"), date, document.getString("parentId"), likes != null ? likes.intValue() : 0,
                    likedBy instanceof List ? (List<String>) likedBy : new ArrayList<>()));
            // Example: documents dated t2, null, t5 in that order set newest to t2, skip the null,
            // then move it to t5.
            if (date != null && (newest == null || date.after(newest))) {
                newest = date;
            }
        }
        Log.d("CloudDatabaseManager", "subscribeToComments: " + list.size() + " comments for verseName: " + verseName);
        // The maps are written before the post, so the cache is already filled when observers get
        // the list.
        cloudDatabaseManager.commentsByVerse.put(verseName, list);
        cloudDatabaseManager.cacheTimes.put(verseName, Long.valueOf(System.currentTimeMillis()));
        // If no comment had a date, the current time is stored instead, so the verse still has a
        // fetch date.
        cloudDatabaseManager.lastFetchDates.put(verseName, newest != null ? newest : new Date());
        cloudDatabaseManager.comments.postValue(list);
    }
}
