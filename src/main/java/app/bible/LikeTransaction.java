/*
 * Runs inside a Firestore transaction so that reading the like state and writing it back form one
 * atomic step. Firestore may run apply again if the document changes meanwhile, so each run
 * rebuilds its list and count from the snapshot it has just read. The count and the likedBy list
 * are always written together.
 */
package app.bible;

import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The like transactions: toggle the user's id in "likedBy" and move "likes" by one. Kind 6 on
 * comments/{comment.id} (which must exist); kind 7 on verseLikes/{verse}, where a missing document
 * counts 0 likes, returning the new count as an Integer.
 */
public final class LikeTransaction implements Transaction.Function {
    public final CloudDatabaseManager manager;
    public final Object target;
    public final FirebaseUser user;
    public final int kind;

    public LikeTransaction(CloudDatabaseManager manager, Object target, FirebaseUser user, int kind) {
        this.manager = manager;
        this.target = target;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public final Object apply(Transaction transaction) throws Exception {
        // user must be non-null; its uid is the entry that is toggled.
        String userId = this.user.getUid();
        DocumentReference reference;
        switch (this.kind) {
            case 6:
                // For kind 6, target must be a Comment; for any other kind it must be the verse
                // name as a String.
                reference = this.manager.firestore.collection("comments").document(((Comment) this.target).id);
                break;
            default:
                reference = this.manager.firestore.collection("verseLikes").document((String) this.target);
                break;
        }
        // Firestore transactions need every read before any write, so the document is read first.
        DocumentSnapshot snapshot = transaction.get(reference);
        Long likes = snapshot.getLong("likes");
        int count = likes != null ? likes.intValue() : 0;
        // The stored list is copied into a new list and only the copy is changed.
        ArrayList<Object> likedBy = new ArrayList<>();
        Object stored = snapshot.get("likedBy");
        if (stored instanceof List) {
            likedBy.addAll((List) stored);
        }
        // remove returns true when the user was already listed, so that case becomes an unlike.
        // Example: likedBy [a, b] with likes 2 and user b gives [a] and 1. User c gives [a, b, c]
        // and 3.
        boolean liked = !likedBy.remove(userId);
        if (liked) {
            likedBy.add(userId);
            count++;
        } else {
            count--;
        }
        HashMap<String, Object> update = new HashMap<>();
        update.put("likes", count);
        update.put("likedBy", likedBy);
        switch (this.kind) {
            case 6:
                Log.d("CloudDatabaseManager", "likeComment: " + (liked ? "Liked" : "Unliked") + " comment ID: " + ((Comment) this.target).id + ", likes: " + count);
                // update fails on a document that does not exist, so liking a comment needs the
                // comment document to be there.
                transaction.update(reference, update);
                return null;
            default:
                Log.d("CloudDatabaseManager", "likeVerse: " + (liked ? "Liked" : "Unliked") + " verse: " + this.target + ", likes: " + count);
                // set without merge creates the verse document if it is missing and replaces its
                // contents with just these two fields.
                transaction.set(reference, update);
                // The returned count becomes the transaction task's result.
                return Integer.valueOf(count);
        }
    }
}
