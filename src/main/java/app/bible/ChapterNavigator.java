package app.bible;

import com.bribetra.bibkreyol.MainActivity;

/**
 * Links the book list to the activity that shows a chosen chapter (ClickHandler kind 5 calls
 * host.showChapter).
 */
public final class ChapterNavigator {
    /**
     * The activity a chosen chapter is shown in, fixed for this navigator's life.
     */
    public final MainActivity host;

    public ChapterNavigator(MainActivity host) {
        this.host = host;
    }
}
