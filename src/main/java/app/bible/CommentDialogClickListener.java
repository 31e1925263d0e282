/*
 * One click listener class serves several dialog buttons, with the action code fixed when it is
 * built. Action 0 clears the reply target and hides the reply label's container, action 1 submits
 * the input, and any other code dismisses the dialog; the fragment uses 0, 1 and 2.
 */
package app.bible;

import android.view.View;

public final class CommentDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CommentDialogFragment fragment;

    public CommentDialogClickListener(CommentDialogFragment fragment, int action) {
      super();
      this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                CommentDialogFragment dialog = this.fragment;
                dialog.replyTarget = null;
                ((View)dialog.replyLabel.getParent()).setVisibility(View.GONE);
                break;
            case 1:
                this.fragment.submitComment();
                break;
            default:
                this.fragment.dismiss();
        }

    }
}
