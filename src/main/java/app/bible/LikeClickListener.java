/*
 * Handles a tap on a like button. It flips the button's selected state at once, before the server
 * answers, then asks CloudDatabaseManager to like or unlike the comment. Mode 0 receives a
 * CommentViewHolder and toggles its like button; any other mode receives the ImageButton itself.
 * Each wraps its target in a VerseConfig with its own mode to serve as the result callback.
 */
package app.bible;

import android.view.View;
import android.widget.ImageButton;

public final class LikeClickListener implements View.OnClickListener {
    public final int mode;
    public final CommentAdapter adapter;
    public final Object target;
    public final Comment comment;

    public LikeClickListener(CommentAdapter commentAdapter, Object obj, Comment comment, int i) {
        this.mode = i;
        this.adapter = commentAdapter;
        this.target = obj;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.adapter.getClass();
                CommentViewHolder commentViewHolder = (CommentViewHolder) this.target;
                commentViewHolder.likeButton.setSelected(!commentViewHolder.likeButton.isSelected());
                CloudDatabaseManager.instance.likeComment(this.comment, new VerseConfig(commentViewHolder, 1));
                return;
            default:
                this.adapter.getClass();
                ImageButton imageButton = (ImageButton) this.target;
                imageButton.setSelected(!imageButton.isSelected());
                CloudDatabaseManager.instance.likeComment(this.comment, new VerseConfig(imageButton, 2));
                return;
        }
    }
}
