package app.bible;

import java.util.Comparator;

/**
 * Orders comments by date: kind 10 newest first (top-level comments), kind 11 oldest first
 * (replies).
 */
public final class CommentDateComparator implements Comparator<Comment> {
    public final int kind;

    public CommentDateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Comment first, Comment second) {
        // Any kind other than 10 sorts oldest first, so only 10 reverses the order.
        switch (this.kind) {
            case 10:
                // Swapping the operands is what puts the newest first.
                return second.date.compareTo(first.date);
            default:
                return first.date.compareTo(second.date);
        }
    }
}
