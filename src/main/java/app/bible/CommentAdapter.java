/*
 * Renders a RecyclerView of top-level comments in which each item can show its replies nested
 * inline. Positions index into comments, replies are looked up in repliesByParent by the parent's
 * id, and membership in expandedIds decides whether a comment's replies are drawn.
 * onBindViewHolder binds a top-level item and, when it is expanded, inflates one comment_item per
 * reply and hands it to bindReply, which repeats the same steps for deeper levels. The collections
 * are public and filled by the dialog and its observer, and the expand and collapse helpers only
 * edit expandedIds, so a rebind is needed before a change shows. The like state comes from
 * checking the signed-in user's uid against each comment's likedBy list.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribetra.bibkreyol.R;
import com.google.firebase.auth.FirebaseUser;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps a parent comment id to its direct replies. A missing key and an empty list are treated
     * the same way: the count shows "0" and the toggle is hidden.
     */
    public HashMap<String, List<Comment>> repliesByParent;
    /**
     * Ids of comments whose replies are open. This set drives both the toggle's selected state and
     * the visibility of the replies layout, at every nesting level.
     */
    public HashSet<String> expandedIds;
    /**
     * Holds only top-level comments, in display order. The adapter position is used directly as an
     * index into this list.
     */
    public List<Comment> comments;
    public CommentsObserver commentsObserver;

    @Override
    public final int getItemCount() {
        return comments.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
        // The view lookups are cached once per holder, so a recycled item is rebound without
        // repeating findViewById.
        CommentViewHolder holder = new CommentViewHolder(view);
        holder.usernameView = (TextView) view.findViewById(R.id.commentName);
        holder.dateView = (TextView) view.findViewById(R.id.commentDate);
        holder.textView = (TextView) view.findViewById(R.id.commentText);
        holder.likeButton = (ImageButton) view.findViewById(R.id.likeButton);
        holder.likeCountView = (TextView) view.findViewById(R.id.likeCount);
        holder.replyButton = (ImageButton) view.findViewById(R.id.replyButton);
        holder.replyLabel = (TextView) view.findViewById(R.id.replyCount);
        holder.repliesLayout = (LinearLayout) view.findViewById(R.id.repliesLayout);
        // The view with id replyButtonShared is kept as shareButton, but onBindViewHolder uses it
        // as the toggle that expands or collapses the replies.
        holder.shareButton = (ImageButton) view.findViewById(R.id.replyButtonShared);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder instances,
        // whatever the view type.
        CommentViewHolder commentHolder = (CommentViewHolder)viewHolder;
        Comment comment = (Comment)this.comments.get(i);
            commentHolder.usernameView.setText(comment.username != null ? comment.username : "Anonymous");
            commentHolder.dateView.setText(comment.text);
            // The pattern gives an abbreviated month, a two-digit day and a four-digit year, with
            // month names in the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            commentHolder.textView.setText(dateFormat.format(comment.date));
            // With no signed-in user the uid stays null, so every comment is shown as not liked.
            FirebaseUser user = CloudDatabaseManager.instance.auth.getCurrentUser();
            String userId;
            if (user != null) {
                userId = user.getUid();
            } else {
                userId = null;
            }

            boolean liked;
            // liked becomes true only when a uid exists and appears in likedBy; every other path
            // falls through to false. likedBy is read without a null check, so it must always be
            // non-null.
            likedCheck: {
                if (userId != null) {
                    if (comment.likedBy.contains(userId)) {
                        liked = true;
                        break likedCheck;
                    }
                }

                liked = false;
            }

            commentHolder.likeButton.setSelected(liked);
            commentHolder.likeCountView.setText(String.valueOf(comment.likeCount));
            // The trailing 0 selects the top-level form of the listener, which receives the
            // holder. bindReply passes 1 together with the bare button.
            commentHolder.likeButton.setOnClickListener(new LikeClickListener(this, commentHolder, comment, 0));
            // Mode 0 is used on the reply button and mode 1 on the expand toggle further down,
            // with the same comment in both cases.
            commentHolder.replyButton.setOnClickListener(new ActionClickListener(this, comment, 0));
            List<Comment> replies = (List)this.repliesByParent.get(comment.id);
            // A null list and an empty list take the same branch: the count shows "0" and both the
            // toggle and the replies layout are hidden.
            if (replies != null && !replies.isEmpty()) {
                commentHolder.replyLabel.setText(String.valueOf(replies.size()));
                commentHolder.shareButton.setVisibility(View.VISIBLE);
                ImageButton expandButton = commentHolder.shareButton;
                HashSet<String> expanded = this.expandedIds;
                expandButton.setSelected(expanded.contains(comment.id));
                if (this.expandedIds.contains(comment.id)) {
                    commentHolder.repliesLayout.setVisibility(View.VISIBLE);
                    // Recycled holders still carry the reply views from their previous bind.
                    // Without this clear, replies would pile up or show under the wrong comment.
                    commentHolder.repliesLayout.removeAllViews();
                    Iterator replyIterator = replies.iterator();

                    while(replyIterator.hasNext()) {
                        Comment reply = (Comment)replyIterator.next();
                        // The replies layout is passed as parent only to size the layout params,
                        // with attach set to false; the view is added once it has been bound.
                        View replyView = LayoutInflater.from(commentHolder.itemView.getContext()).inflate(R.layout.comment_item, commentHolder.repliesLayout, false);
                        // bindReply recurses, so a nested reply also opens when its own id is in
                        // expandedIds.
                        this.bindReply(replyView, reply);
                        commentHolder.repliesLayout.addView(replyView);
                    }
                } else {
                    // Collapsing only hides the layout and leaves the old children in place; they
                    // are cleared the next time this item binds as expanded.
                    commentHolder.repliesLayout.setVisibility(View.GONE);
                }

                commentHolder.shareButton.setOnClickListener(new ActionClickListener(this, comment, 1));
            } else {
                commentHolder.replyLabel.setText("0");
                commentHolder.shareButton.setVisibility(View.GONE);
                commentHolder.repliesLayout.setVisibility(View.GONE);
            }

    }

    /**
     * Binds a reply row that has no ViewHolder, looking up each view on every call. It then walks
     * repliesByParent recursively, so the nesting depth follows the reply tree.
     */
    public final void bindReply(View view, Comment comment) {
        TextView nameView = (TextView)view.findViewById(R.id.commentName);
        TextView dateView = (TextView)view.findViewById(R.id.commentDate);
        TextView textView = (TextView)view.findViewById(R.id.commentText);
        ImageButton likeButton = (ImageButton)view.findViewById(R.id.likeButton);
        TextView likeCountView = (TextView)view.findViewById(R.id.likeCount);
        TextView replyCountView = (TextView)view.findViewById(R.id.replyCount);
        ImageButton expandButton = (ImageButton)view.findViewById(R.id.replyButtonShared);
        LinearLayout repliesLayout = (LinearLayout)view.findViewById(R.id.repliesLayout);
        nameView.setText(comment.username != null ? comment.username : "Anonymous");
        dateView.setText(comment.text);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        textView.setText(dateFormat.format(comment.date));
        FirebaseUser user = CloudDatabaseManager.instance.auth.getCurrentUser();
        String userId;
        if (user != null) {
            userId = user.getUid();
        } else {
            userId = null;
        }

        boolean liked;
        likedCheck: {
            if (userId != null) {
                if (comment.likedBy.contains(userId)) {
                    liked = true;
                    break likedCheck;
                }
            }

            liked = false;
        }

        likeButton.setSelected(liked);
        likeCountView.setText(String.valueOf(comment.likeCount));
        // Mode 1 of the listener gets the ImageButton itself instead of a holder.
        likeButton.setOnClickListener(new LikeClickListener(this, likeButton, comment, 1));
        List<Comment> replies = (List)this.repliesByParent.get(comment.id);
        if (replies != null && !replies.isEmpty()) {
            replyCountView.setText(String.valueOf(replies.size()));
            expandButton.setVisibility(View.VISIBLE);
            expandButton.setSelected(this.expandedIds.contains(comment.id));
            if (this.expandedIds.contains(comment.id)) {
                repliesLayout.setVisibility(View.VISIBLE);
                repliesLayout.removeAllViews();
                Iterator replyIterator = replies.iterator();

                while(replyIterator.hasNext()) {
                    Comment reply = (Comment)replyIterator.next();
                    View replyView = LayoutInflater.from(view.getContext()).inflate(R.layout.comment_item, repliesLayout, false);
                    this.bindReply(replyView, reply);
                    repliesLayout.addView(replyView);
                }
            } else {
                repliesLayout.setVisibility(View.GONE);
            }

            // Reply rows use a different toggle listener from top-level rows. It receives the
            // comment, the button and the whole reply view.
            expandButton.setOnClickListener(new ToggleLikeClickListener(this, comment, expandButton, view));
        } else {
            replyCountView.setText("0");
            expandButton.setVisibility(View.GONE);
            repliesLayout.setVisibility(View.GONE);
        }

    }

    // Removes every descendant of the given comment from the expanded set.
    public final void collapseReplies(String parentId) {
        // Example: A has reply B and B has reply C. collapseReplies(A) removes B, then recurses to
        // remove C, and A itself stays in the set for the caller to handle.
        List<Comment> replies = (List)this.repliesByParent.get(parentId);
        if (replies != null) {
            Iterator replyIterator = replies.iterator();

            while(replyIterator.hasNext()) {
                Comment reply = (Comment)replyIterator.next();
                HashSet<String> expanded = this.expandedIds;
                expanded.remove(reply.id);
                this.collapseReplies(reply.id);
            }

        }
    }

    // Marks the matching top-level comment as expanded, then follows its parent id.
    public final void expandReplies(String commentId) {
        // Only the top-level list is searched, so a reply id finds no match and adds nothing. A
        // top-level comment has a null parentId, so the recursive call stops at this check.
        // Example: expandReplies(A) adds A, then calls expandReplies(null), which returns at once.
        if (commentId != null) {
            Iterator commentIterator = this.comments.iterator();

            Comment match;
            do {
                if (!commentIterator.hasNext()) {
                    return;
                }
                match = (Comment)commentIterator.next();
            } while(!match.id.equals(commentId));
            HashSet<String> expanded = this.expandedIds;
            expanded.add(match.id);
            this.expandReplies(match.parentId);
        }
    }
}
