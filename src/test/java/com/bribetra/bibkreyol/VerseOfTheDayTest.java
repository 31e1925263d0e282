/*
 * Checks the verse of the day on the main screen against the asset remote_config.properties.
 * Clicking the verse must open its chapter in the reader. The test then swaps VerseConfig for a
 * chapter past the book's end and for an unknown book, and restores it in finally. The like tests
 * work the button's count and state, then call CloudDatabaseManager.likeVerse on a fresh verse
 * name, reading results back through loadLikeCount.
 */
package com.bribetra.bibkreyol;

import android.view.View;

import app.bible.CloudDatabaseManager;
import app.bible.ResultCallback;
import app.bible.VerseConfig;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.bribetra.bibkreyol.TestSupport.*;
import static org.junit.Assert.*;

/** The verse of the day on the main screen, its chapter and its likes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VerseOfTheDayTest {

    /** The remote config's verse shows; its reference opens the chapter or falls back. */
    @Test
    public void verseOfTheDayShowsAndOpensItsChapter() throws Exception {
        MainActivity a = launch();
        Properties config = remoteConfig();
        String name = config.getProperty("VerseName");
        // The message and the reference come from the Message and VerseName keys.
        assertEquals(config.getProperty("Message"), text(a, R.id.dailyVerseMessage));
        assertEquals(name, text(a, R.id.dailyVerseButton));

        // The daily-verse tab shows the header panel and hides the center panel until a chapter is
        // opened.
        a.bottomNavigation.setSelectedItemId(R.id.nav_daily_verse);
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_panel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.center_panel).getVisibility());
        assertEquals(a.getString(R.string.title_daily_verse), text(a, R.id.page_title));

        // The reader's title adds a space after the colon, so "Jan 3:16" must show as "Jan 3: 16".
        Matcher reference = Pattern.compile("(.+) (\\d+):(\\d+)").matcher(name);
        assertTrue(name, reference.matches());
        a.findViewById(R.id.dailyVerseButton).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.center_panel).getVisibility());
        assertEquals(View.VISIBLE, a.readerPanel.getVisibility());
        assertEquals(a.getString(R.string.title_home), text(a, R.id.page_title));
        assertEquals(reference.group(1) + " " + reference.group(2) + ": " + reference.group(3),
                a.verseTitleView.getText().toString());

        try {
            // Going back home first makes each click start outside the reader.
            a.showHomeFragment();
            // The toast and isReading are checked with no idle(), so the refusal happens during
            // the click itself.
            VerseConfig.verseName = "Jan 30:1"; // Jan has 21 chapters
            VerseConfig.parseVerseName();
            a.findViewById(R.id.dailyVerseButton).performClick();
            assertEquals(a.getString(R.string.daily_verse_not_available), toast());
            assertFalse(a.isReading);

            // The fallback keeps book 46 but parses chapter 3 (stored as "2"), so the title is "2
            // Korint 3".
            VerseConfig.verseName = "Nowhere 3:16"; // unknown book: parseVerseName picks 2 Korint
            VerseConfig.parseVerseName();
            a.findViewById(R.id.dailyVerseButton).performClick();
            assertTrue(a.isReading);
            assertEquals("2 Korint 3", a.verseTitleView.getText().toString());
        } finally {
            VerseConfig.verseName = name;
            VerseConfig.parseVerseName();
        }
    }

    /** Liking the verse of the day on the main screen moves the count and the button. */
    @Test
    public void likeOnTheMainScreenMovesCountAndState() {
        MainActivity a = launch();
        int count = Integer.parseInt(a.dailyVerseTextView.getText().toString());
        boolean liked = a.dailyLikeButton.isSelected();

        a.dailyLikeButton.performClick();
        idle();
        // One click moves the count by one toward the new state: 5 not liked gives "6" and
        // selected; 5 liked gives "4".
        assertEquals(String.valueOf(liked ? count - 1 : count + 1), a.dailyVerseTextView.getText().toString());
        assertEquals(!liked, a.dailyLikeButton.isSelected());

        // A second click must bring back both the starting count and the starting state.
        a.dailyLikeButton.performClick();
        idle();
        assertEquals(String.valueOf(count), a.dailyVerseTextView.getText().toString());
        assertEquals(liked, a.dailyLikeButton.isSelected());
    }

    /**
     * Rule: a like toggles the user in the verse's stored likes, also when the like cache was
     * dropped in between (posting a comment drops it through clearVerseCache).
     */
    @Test
    public void likeTogglesFollowTheStoredLikes() {
        launch();
        CloudDatabaseManager m = CloudDatabaseManager.instance;
        // A fresh verse name starts with no stored likes, so the first like must report 1.
        String verse = "Like " + System.nanoTime();
        // -1 marks that no callback has run yet; an array lets the callback write it.
        int[] count = {-1};
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // likeVerse reports the new like count as an Integer.
                count[0] = (Integer) result;
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        };

        m.likeVerse(verse, callback);
        idle();
        assertEquals(1, count[0]);
        assertLikes(m, verse, 1, true);
        m.likeVerse(verse, callback);
        idle();
        assertEquals(0, count[0]);
        assertLikes(m, verse, 0, false);
        // After the cache is dropped, a fresh read from storage must still say 0 and not liked.
        m.clearVerseCache(verse);
        assertLikes(m, verse, 0, false);

        // Like, drop the cache, like again: the second call must find the stored like and remove
        // it, ending at 0 rather than 2.
        m.likeVerse(verse, callback);
        idle();
        m.clearVerseCache(verse);
        m.likeVerse(verse, callback);
        idle();
        assertEquals(0, count[0]);
        assertLikes(m, verse, 0, false);
        m.clearVerseCache(verse);
        assertLikes(m, verse, 0, false);
    }

    /**
     * loaded stays null if the callback never runs by the time idle() returns, which fails the
     * equality checks.
     */
    private static void assertLikes(CloudDatabaseManager m, String verse, int count, boolean liked) {
        Object[] loaded = new Object[2];
        m.loadLikeCount(verse, (n, isLiked) -> {
            loaded[0] = n;
            loaded[1] = isLiked;
        });
        idle();
        assertEquals(count, loaded[0]);
        assertEquals("liked", liked, loaded[1]);
    }
}
