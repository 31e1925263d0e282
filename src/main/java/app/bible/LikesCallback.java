/*
 * Listens to one like document and turns each snapshot into a like count and a flag showing
 * whether the signed-in user's id is in its likedBy array. Both values are cached in the
 * repository's maps under the stored key and then passed to the LikeCountCallback. A listener
 * error instead reports zero likes and not liked, and leaves the caches unchanged.
 */
package app.bible;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.UserDataWriter;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.util.Preconditions;

import remote.proto.Value;

import java.util.ArrayList;
import java.util.List;

public final class LikesCallback implements EventListener {
    public final CloudDatabaseManager repository;
    public final LikeCountCallback listener;
    public final FirebaseUser userRef;
    public final String bookKey;

    public LikesCallback(CloudDatabaseManager repository, LikeCountCallback listener, FirebaseUser user, String bookKey) {
        this.repository = repository;
        this.listener = listener;
        this.userRef = user;
        this.bookKey = bookKey;
    }

    @Override
    public final void onEvent(Object result, FirebaseFirestoreException error)
         {
            CloudDatabaseManager repo = repository;
            LikeCountCallback callback = listener;
            FirebaseUser user = userRef;
            String key = bookKey;
            DocumentSnapshot snapshot = (DocumentSnapshot) result;

                if (error != null) {
                    callback.onLikesLoaded(0, false);
                } else {
                    int numLikes;
                    // A null snapshot or a missing or null likes field counts as zero; intValue
                    // keeps only the low 32 bits of the stored long.
                    if (snapshot != null && snapshot.getLong("likes") != null) {
                        numLikes = snapshot.getLong("likes").intValue();
                    } else {
                        numLikes = 0;
                    }
                    List<String> likedBy = new ArrayList<>();
                    FieldPath likedByField = FieldPath.of("likedBy");
                    Preconditions.checkNotNull(DocumentSnapshot.ServerTimestampBehavior.DEFAULT, "Provided serverTimestampBehavior value must not be null.");
                    Document document = snapshot.doc;
                    // likedBy is read from the document's field data and converted with
                    // UserDataWriter; if the field is absent or is not a list, likedBy stays
                    // empty.
                    Value unionedProto = document != null ? document.data.get(likedByField.internalPath) : null;

                    Object unionizedData = unionedProto != null
                            ? new UserDataWriter(snapshot.firestore, 0).convertValue(unionedProto)
                            : null;


                    if (unionizedData instanceof List) {
                        for (Object element : (List<?>) unionizedData) {
                            // Non-string entries are skipped.
                            if (element instanceof String) {
                                likedBy.add((String) element);
                            }
                        }
                    }
                    // With no signed-in user, the result is never reported as liked.
                    boolean isLiked = user != null && likedBy.contains(user.getUid());
                    repo.verseLikeCounts.put(key, numLikes);
                    repo.verseLikedByUser.put(key, isLiked);
                    callback.onLikesLoaded(numLikes, isLiked);
                }            
    }
}
