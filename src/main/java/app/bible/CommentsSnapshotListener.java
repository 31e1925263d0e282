package app.bible;

import android.util.Log;

import B3.D_2;
import B3.g;
import B3.h_2;
import B3.s_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The snapshot listener on a verse's comments. Each result becomes the verse's Comment
 * list, cached with its time and newest comment date, and published to the manager's comments;
 * an error publishes an empty list.
 */
public final class CommentsSnapshotListener implements h_2 {
    public final CloudDatabaseManager manager;
    public final String verse;

    public CommentsSnapshotListener(CloudDatabaseManager manager, String verse) {
        this.manager = manager;
        this.verse = verse;
    }

    @Override
    public final void a(Object result, s_2 error) {
        CloudDatabaseManager cloudDatabaseManager = this.manager;
        String verseName = this.verse;
        if (error != null) {
            Log.e("CloudDatabaseManager", "subscribeToComments: Listen failed for verseName: " + verseName + ": " + error.getMessage());
            cloudDatabaseManager.comments.postValue(new ArrayList());
            return;
        }
        ArrayList<Comment> list = new ArrayList<>();
        Date newest = null;
        for (Object item : ((D_2) result).d()) {
            g document = (g) item;
            Date date = (Date) document.d("date");
            Long likes = document.b();
            Object likedBy = document.d("likedBy");
            list.add(new Comment(document.b.a.f(), document.c("verseName"), document.c("text"), document.c("userId"),
                    document.c("username"), date, document.c("parentId"), likes != null ? likes.intValue() : 0,
                    likedBy instanceof List ? (List<String>) likedBy : new ArrayList<>()));
            if (date != null && (newest == null || date.after(newest))) {
                newest = date;
            }
        }
        Log.d("CloudDatabaseManager", "subscribeToComments: " + list.size() + " comments for verseName: " + verseName);
        cloudDatabaseManager.commentsByVerse.put(verseName, list);
        cloudDatabaseManager.cacheTimes.put(verseName, Long.valueOf(System.currentTimeMillis()));
        cloudDatabaseManager.lastFetchDates.put(verseName, newest != null ? newest : new Date());
        cloudDatabaseManager.comments.postValue(list);
    }
}
