/*
 * Turns the full comment list from LiveData into the dialog adapter's data, treating null as an
 * empty list. Top-level comments go into a new list and replies are grouped under their parent id
 * in the existing map. Each group is sorted with CommentDateComparator, then the adapter is fully
 * refreshed.
 */
package app.bible;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CommentsObserver implements androidx.lifecycle.Observer {

    public final CommentDialogFragment fragment;

    public CommentsObserver(CommentDialogFragment fragment) {
      super();

        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List loaded = (List)value;
        CommentDialogFragment dialog = this.fragment;
        StringBuilder message = new StringBuilder().append("Comments loaded: ");
        int count;
        if (loaded != null) {
            count = loaded.size();
        } else {
            count = 0;
        }

        Log.d("CommentDialogFragment", message.append(count).toString());
        List<Comment> source = loaded;
        if (loaded == null) {
            source = new ArrayList();
        }

        CommentAdapter adapter = dialog.adapter;
        List comments = source;

        // The top-level list is replaced with a new one, while the replies map is cleared and
        // refilled in place.
        adapter.comments = new ArrayList();
        HashMap<String, List<Comment>> replies = adapter.repliesByParent;
        replies.clear();

        // Top-level comments go to the main list, replies are grouped by parent id.
        Iterator commentIterator = comments.iterator();
        while(commentIterator.hasNext()) {
            Comment comment = (Comment)commentIterator.next();

            String parentId = comment.parentId;
            if (parentId == null) {
                adapter.comments.add(comment);
            } else {
                ((List)replies.computeIfAbsent(parentId, new EmptyListFunction())).add(comment);
            }
        }
        // Mode 10 sorts the top-level list and mode 11 sorts each reply group.
        adapter.comments.sort(new CommentDateComparator(10));
        Iterator groupIterator = replies.values().iterator();
        while(groupIterator.hasNext()) {
            List<Comment> group = (List)groupIterator.next();
            group.sort(new CommentDateComparator(11));
        }

        adapter.notifyDataSetChanged();

        // The list scrolls back to the top only when at least one comment was loaded.
        if (loaded != null && !loaded.isEmpty()) {
            dialog.commentsList.scrollToPosition(0);
        }

    }
}
