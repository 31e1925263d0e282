/*
 * Submits the comment when the keyboard sends action 4, which is EditorInfo.IME_ACTION_SEND, and
 * consumes the event. Any other action returns false, so default handling continues.
 */
package app.bible;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CommentEditorListener implements TextView.OnEditorActionListener {
    public final CommentDialogFragment fragment;

    public CommentEditorListener(CommentDialogFragment fragment) {
      super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 4) {
            this.fragment.submitComment();
            return true;
        } else {
            return false;
        }
    }
}
