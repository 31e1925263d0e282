/*
 * Toggles a comment's id in the adapter's expandedIds and shows the new state on the button. If
 * the id was present, it is removed and the button deselected; otherwise it is added and the
 * button selected. The reply view is then rebound for the comment through bindReply.
 */
package app.bible;

import android.view.View;
import android.widget.ImageButton;

import java.util.HashSet;

public final class ToggleLikeClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final Comment comment;
    public final ImageButton button;
    public final View replyView;

    public ToggleLikeClickListener(CommentAdapter commentAdapter, Comment comment, ImageButton imageButton, View view) {
        this.adapter = commentAdapter;
        this.comment = comment;
        this.button = imageButton;
        this.replyView = view;
    }

    @Override
    public final void onClick(View view) {
        CommentAdapter commentAdapter = this.adapter;
        HashSet hashSet = commentAdapter.expandedIds;
        Comment comment = this.comment;
        String str = comment.id;
        boolean contains = hashSet.contains(str);
        if (contains) {
            hashSet.remove(str);
        } else {
            hashSet.add(str);
        }
        // true ^ contains equals !contains, which matches the id's new membership.
        this.button.setSelected(true ^ contains);
        commentAdapter.bindReply(this.replyView, comment);
    }
}
