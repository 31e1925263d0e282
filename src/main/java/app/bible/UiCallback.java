package app.bible;

import android.app.Activity;

/**
 * Base of the like callbacks of the two screens that show the verse of the day; activity is the
 * screen whose views the result updates.
 */
public abstract class UiCallback implements ResultCallback {
    public final Activity activity;

    public UiCallback(Activity activity) {
        // Fixed for the callback's life; subclasses cast it to their own screen type.
        this.activity = activity;
    }
}
