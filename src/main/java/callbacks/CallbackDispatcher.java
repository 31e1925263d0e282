package callbacks;

import app.bible.LikeCountCallback;
import app.bible.SelectedStateUpdater;
import app.bible.UiCallback;

/**
 * Passes a reloaded like state to the like button of target's screen: kind 16 is the daily verse
 * screen, any other kind the main screen.
 */
public final class CallbackDispatcher implements LikeCountCallback {
    public final UiCallback target;
    public final int kind;

    public CallbackDispatcher(UiCallback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLikesLoaded(int likeCount, boolean liked) {
        UiCallback callback = this.target;
        // Only the liked state is passed on; likeCount is not. Kind 16 maps to updater kind 0 and
        // any other kind to 1. The update is posted to the UI thread because it touches views.
        callback.activity.runOnUiThread(new SelectedStateUpdater(callback, liked, this.kind == 16 ? 0 : 1));
    }
}
