/*
 * Tests VerseConfig's static parser and its per-book chapter table. parseVerseName splits
 * verseName into the string fields bookIndex, chapterIndex and verseNumber. The chapter is stored
 * one below the number written, and a name that cannot be parsed falls back, wholly or in part, to
 * "46", "7", "12". Because these fields are static, each test saves verseName first and afterwards
 * restores and re-parses it.
 */
package com.bribetra.bibkreyol;

import app.bible.VerseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The rules under the book list, the reader and the verse of the day: parseVerseName's paths and the chapter count of each book. */
@RunWith(RobolectricTestRunner.class)
public class VerseConfigTest {
    private String savedName;

    @Before
    public void saveVerse() {
        savedName = VerseConfig.verseName;
    }

    @After
    public void restoreVerse() {
        VerseConfig.verseName = savedName;
        // Re-parsing keeps the derived fields in step with the restored name.
        VerseConfig.parseVerseName();
    }

    @Test
    public void parseVerseNameSplitsBookChapterAndVerse() {
        // Chapter 8 becomes "7", 3 becomes "2" and 119 becomes "118"; "Jan 0:1" gives "-1", so the
        // chapter has no lower bound check.
        assertParsed("2 Korint 8:12", "46", "7", "12");
        assertParsed("1 Wa 3:5", "10", "2", "5");
        assertParsed("sòm 119:105", "18", "118", "105");
        assertParsed("Jan 0:1", "42", "-1", "1");
    }

    @Test
    public void parseVerseNameFallsBack() {
        // Null, empty, no colon and a space after the colon all give the full fallback.
        assertParsed(null, "46", "7", "12");
        assertParsed("", "46", "7", "12");
        assertParsed("Jan 3", "46", "7", "12");
        assertParsed("Jan 3: 16", "46", "7", "12");
        // An unknown book keeps only the fallback book; the chapter (3 becomes "2") and the verse
        // still parse.
        assertParsed("Nowhere 3:16", "46", "2", "16");
        // 99999999999 exceeds the int range, so only the chapter falls back to "7".
        assertParsed("Jan 99999999999:1", "42", "7", "1");
    }

    @Test
    public void chapterCountsOfTheBooks() {
        // Chapter counts in bookNames order, e.g. index 42, "Jan", has 21.
        int[] chapters = {50, 40, 27, 36, 34, 24, 21, 4, 31, 24, 22, 25, 29, 36, 10, 13, 10, 42, 150, 31, 12, 8,
            66, 52, 5, 48, 12, 14, 3, 9, 1, 4, 7, 3, 3, 3, 2, 14, 4, 28, 16, 24, 21, 28, 16, 16, 13, 6, 6, 4, 4, 5,
            3, 6, 4, 3, 1, 13, 5, 5, 3, 5, 1, 1, 1, 22};
        assertEquals(66, VerseConfig.bookNames.length);
        for (int i = 0; i < 66; i++) {
            // bookNumberAt by index and bookNumberOf by name both return the chapter count and
            // must agree.
            assertEquals(VerseConfig.bookNames[i], chapters[i], VerseConfig.bookNumberAt(i));
            assertEquals(chapters[i], VerseConfig.bookNumberOf(VerseConfig.bookNames[i]));
        }
        // An index out of range or an unknown name gives 1, but a null name throws
        // NullPointerException.
        assertEquals(1, VerseConfig.bookNumberAt(-1));
        assertEquals(1, VerseConfig.bookNumberAt(66));
        assertEquals(1, VerseConfig.bookNumberOf("Nowhere"));
        assertThrows(NullPointerException.class, () -> VerseConfig.bookNumberOf(null));
    }

    private static void assertParsed(String name, String book, String chapter, String verse) {
        VerseConfig.verseName = name;
        VerseConfig.parseVerseName();
        assertEquals(name, book, VerseConfig.bookIndex);
        assertEquals(name, chapter, VerseConfig.chapterIndex);
        assertEquals(name, verse, VerseConfig.verseNumber);
    }
}
