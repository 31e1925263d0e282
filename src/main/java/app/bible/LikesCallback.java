package app.bible;

import remote.proto.t0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a verse's like document and reports its count and whether the current user is in
 * "likedBy". Both are cached in the repository under bookKey.
 */
public final class LikesCallback implements B3.h_2 {
    public final CloudDatabaseManager repository;
    public final LikeCountCallback listener;
    public final p3.l_2 userRef;
    public final String bookKey;

    public LikesCallback(CloudDatabaseManager repository, LikeCountCallback listener, p3.l_2 user, String bookKey) {
        this.repository = repository;
        this.listener = listener;
        this.userRef = user;
        this.bookKey = bookKey;
    }

    @Override
    public final void a(Object result, B3.s_2 error)
         {
            CloudDatabaseManager repo = repository;
            LikeCountCallback callback = listener;
            p3.l_2 user = userRef;
            String key = bookKey;
            B3.g snapshot = (B3.g) result;

                if (error != null) {
                    // On error it reports zero likes and not liked, and leaves the cache
                    // unchanged.
                    callback.onLikesLoaded(0, false);
                } else {
                    int numLikes;
                    if (snapshot != null && snapshot.b() != null) {
                        numLikes = snapshot.b().intValue();
                    } else {
                        numLikes = 0;
                    }
                    List<String> likedBy = new ArrayList<>();
                    B3.j_2 likedByField = B3.j_2.a("likedBy");
                    m0.a_2.o(m0.a_2.a, "Provided serverTimestampBehavior value must not be null.");
                    G3.k_2 document = snapshot.c;
                    t0_2 unionedProto = document != null ? document.e.f(likedByField.a) : null;

                    Object unionizedData = unionedProto != null
                            ? new B3.J(snapshot.a, 0).c(unionedProto)
                            : null;


                    // Keeps only string entries, so a missing or malformed "likedBy" field just
                    // gives an empty list.
                    if (unionizedData instanceof List) {
                        for (Object element : (List<?>) unionizedData) {
                            if (element instanceof String) {
                                likedBy.add((String) element);
                            }
                        }
                    }
                    // A null user is never counted as having liked.
                    boolean isLiked = user != null && likedBy.contains(((q3.e_2) user).b.a);
                    repo.verseLikeCounts.put(key, numLikes);
                    repo.verseLikedByUser.put(key, isLiked);
                    callback.onLikesLoaded(numLikes, isLiked);
                }            
    }
}
