/*
 * Handles three kinds of click, chosen by mode: starting a reply to a comment, expanding or
 * collapsing a comment's replies, and sharing an app entry through the system share sheet. The
 * adapter and item are cast to different types per mode, so the mode given at construction must
 * match them: 0 and 1 need a CommentAdapter and a Comment, and any other value needs a
 * VerseAdapter and an AppEntry. A mismatch throws ClassCastException on click.
 */
package app.bible;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.AppEntry;

import com.bribetra.bibkreyol.R;

import java.util.HashSet;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public ActionClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.mode = i;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommentsObserver commentsObserver = ((CommentAdapter) this.adapter).commentsObserver;
                // Without an observer attached to the adapter, a reply click does nothing.
                if (commentsObserver != null) {
                    Comment comment = (Comment) this.item;
                    CommentDialogFragment commentDialogFragment = commentsObserver.fragment;
                    // The fragment keeps the comment as its reply target. The label names the
                    // author, or Anonymous when the username is null, the label's parent row is
                    // shown, and the input field takes focus.
                    commentDialogFragment.replyTarget = comment;
                    TextView textView = commentDialogFragment.replyLabel;
                    Object[] formatArgs = new Object[1];
                    String username = comment.username;
                    if (username == null) {
                        username = "Anonymous";
                    }
                    formatArgs[0] = username;
                    textView.setText(commentDialogFragment.requireContext().getResources().getString(R.string.reply_to, formatArgs));
                    ((View) commentDialogFragment.replyLabel.getParent()).setVisibility(View.VISIBLE);
                    commentDialogFragment.inputField.requestFocus();
                    return;
                }
                return;
            case 1:
                CommentAdapter commentAdapter = (CommentAdapter) this.adapter;
                HashSet hashSet = commentAdapter.expandedIds;
                Comment clickedComment = (Comment) this.item;
                String commentId = clickedComment.id;
                // Membership in expandedIds decides the direction: an id that is present is
                // removed and collapsed, and an absent one is added and expanded. The full
                // data-set refresh then redraws every row.
                if (hashSet.contains(commentId)) {
                    hashSet.remove(commentId);
                    commentAdapter.collapseReplies(commentId);
                } else {
                    hashSet.add(commentId);
                    commentAdapter.expandReplies(clickedComment.parentId);
                }
                commentAdapter.notifyDataSetChanged();
                return;
            default:
                ((VerseAdapter) this.adapter).getClass();
                AppEntry languageEntry = (AppEntry) this.item;
                StringBuilder sb = new StringBuilder("Check out the ");
                sb.append(languageEntry.name);
                sb.append(" Bible app!\nAndroid: ");
                sb.append(languageEntry.androidLink);
                sb.append("\niOS: ");
                sb.append(languageEntry.iosLink);
                String message = sb.toString();
                // Any other mode builds a message with the name, the Android link and the iOS link
                // on separate lines and sends it as plain text through a chooser titled Share via.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", message);
                // An exception from starting the chooser, for example when no activity can handle
                // it, is logged and swallowed, so the click cannot crash the app.
                try {
                    view.getContext().startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception e) {
                    Log.e("LanguageAdapter", "Share failed: " + e.getMessage());
                    return;
                }
        }
    }
}
