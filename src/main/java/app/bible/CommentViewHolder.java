/*
 * Holds the views of one comment row. The constructor only passes the row to the superclass, so
 * every field starts null and is filled in by whoever creates the holder.
 */
package app.bible;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public TextView replyLabel;
    public LinearLayout repliesLayout;
    public ImageButton shareButton;
    public TextView usernameView;
    public TextView textView;
    public TextView dateView;
    public ImageButton likeButton;
    public TextView likeCountView;
    public ImageButton replyButton;

    public CommentViewHolder(View view) {
        super(view);
    }
}
