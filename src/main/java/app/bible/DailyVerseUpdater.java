/*
 * Pairs a number to display with a follow-up load: the number is shown first, then the loader is
 * asked for the like count of the given text, with the same callback wrapped in a dispatcher.
 */
package app.bible;

import callbacks.CallbackDispatcher;
import callbacks.DailyVerseCallback;

import com.bribetra.bibkreyol.DailyVerseActivity;

/**
 * Shows a count on the daily verse screen, then loads the like state with a dispatcher built from
 * the callback.
 */
public final class DailyVerseUpdater implements Runnable {
    public final DailyVerseCallback activity;
    public final CloudDatabaseManager verseLoader;
    public final Integer verseNumber;
    public final String verseText;

    public DailyVerseUpdater(DailyVerseCallback activity, Integer verseNumber, CloudDatabaseManager verseLoader, String verseText) {
        this.activity = activity;
        this.verseNumber = verseNumber;
        this.verseLoader = verseLoader;
        this.verseText = verseText;
    }

    @Override
    public final void run() {
        DailyVerseCallback activity = this.activity;
        Integer verseNumber = this.verseNumber;
        // The callback's activity must be a DailyVerseActivity, or this cast throws
        // ClassCastException.
        DailyVerseActivity dailyVerseActivity = (DailyVerseActivity) activity.activity;
        dailyVerseActivity.likeCountView.setText(String.valueOf(verseNumber));
        // A new dispatcher is built on each run around the same callback and handed to the loader.
        CallbackDispatcher callback = new CallbackDispatcher(activity, 16);
        String str = this.verseText;
        this.verseLoader.loadLikeCount(str, callback);
    }
}
