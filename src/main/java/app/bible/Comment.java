package app.bible;

import java.util.Date;
import java.util.List;

/**
 * One comment on a verse, as stored in the "comments" collection. A reply carries the id of the
 * comment it answers in parentId; a top-level comment has a null parentId.
 */
public final class Comment {
    public final String id;
    public final String verseName;
    public final String text;
    public final String userId;
    public final String username;
    public final Date date;
    public final String parentId;
    /**
     * As built from a snapshot, a missing "likes" field gives 0 and a missing "likedBy" gives an
     * empty list.
     */
    public final int likeCount;
    public final List<String> likedBy;

    /**
     * Stores each argument as given; likedBy is kept as the same list, not a copy.
     */
    public Comment(String id, String verseName, String text, String userId, String username, Date date, String parentId, int likeCount, List<String> likedBy) {
        this.id = id;
        this.verseName = verseName;
        this.text = text;
        this.userId = userId;
        this.username = username;
        this.date = date;
        this.parentId = parentId;
        this.likeCount = likeCount;
        this.likedBy = likedBy;
    }
}
