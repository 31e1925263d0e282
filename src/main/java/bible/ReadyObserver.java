package bible;

import androidx.activity.OnBackPressedCallback;

import com.bribetra.bibkreyol.MainActivity;

/**
 * Back key on the main screen: while a chapter is open it returns to the book list; otherwise
 * the default back runs (the activity finishes).
 */
public final class ReadyObserver extends OnBackPressedCallback {
    public final MainActivity activity;

    public ReadyObserver(MainActivity activity) {
        // Enabled from the start, so this callback receives every back press on the screen.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // isReading is true while a chapter is shown instead of the book list.
        if (activity.isReading) {
            activity.showHomeFragment();
            return;
        }
        // Steps aside for the default back, then comes back in case the activity stays alive.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
