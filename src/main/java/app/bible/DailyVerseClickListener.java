/*
 * One listener class is shared by the daily verse buttons. The action fixed at construction routes
 * the click to the activity's like handler (0), comment handler (1) or share handler (any other
 * value), passing along the clicked view.
 */
package app.bible;

import android.view.View;

import com.bribetra.bibkreyol.DailyVerseActivity;

public final class DailyVerseClickListener implements View.OnClickListener {
    public final int action;
    public final DailyVerseActivity activity;

    public DailyVerseClickListener(DailyVerseActivity activity, int action) {
      super();
      this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                this.activity.onLikeClicked(view);
                break;
            case 1:
                this.activity.onCommentClicked(view);
                break;
            default:
                this.activity.onShareClicked(view);
        }

    }
}
