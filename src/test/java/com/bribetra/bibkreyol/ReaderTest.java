/*
 * Robolectric tests for MainActivity's book list and reader. Most tests call launch(); one uses a
 * controller so the screen can be recreated. The reader is driven through showChapter and the
 * previous and next buttons. assertChapter compares the title and the start of the body, because
 * the title may have the verse of the day appended. loadBibleContent is also called directly once
 * RemoteFileReader.context is set.
 */
package com.bribetra.bibkreyol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.VerseConfig;

import booklist.BookListFragment;

import helpers.RemoteFileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.bribetra.bibkreyol.TestSupport.*;
import static org.junit.Assert.*;

/**
 * The book list, the reader and its navigation. Only book0.json (Jenèz, 3 placeholder
 * chapters) ships, so other books show loadBibleContent's error text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReaderTest {

    /** The app opens on the home panel with the 66 books. */
    @Test
    public void startShowsTheBookList() {
        MainActivity a = launch();
        assertEquals(View.VISIBLE, a.findViewById(R.id.center_panel).getVisibility());
        assertEquals(View.VISIBLE, a.homeFragmentContainer.getVisibility());
        // Every panel other than home is hidden at start, including the reader's content and
        // navigation panels.
        for (int id : new int[] {R.id.header_panel, R.id.side_panel, R.id.footer_panel, R.id.content_panel, R.id.navigation_panel}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        assertEquals(a.getString(R.string.title_home), text(a, R.id.page_title));
        assertEquals(R.id.nav_home, a.bottomNavigation.getSelectedItemId());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BookListFragment);
        assertEquals(66, ((RecyclerView) a.findViewById(R.id.book_list)).getAdapter().getItemCount());
        assertFalse(a.isReading);
    }

    /**
     * A tapped book shows its chapters; a tapped chapter opens in the reader, also before
     * the verse of the day has arrived, and stays open when the screen is recreated.
     */
    @Test
    public void bookExpandsAndChapterOpens() {
        ActivityController<MainActivity> controller = launchController();
        MainActivity a = controller.get();
        RecyclerView books = a.findViewById(R.id.book_list);
        // With animations off, a row fetched right after a click already shows its new state.
        books.setItemAnimator(null);
        View genesis = row(books, 0);
        assertEquals("Jenèz", ((TextView) genesis.findViewById(R.id.book_name)).getText().toString());
        assertEquals(View.GONE, genesis.findViewById(R.id.chapter_grid).getVisibility());

        genesis.performClick();
        RecyclerView chapters = row(books, 0).findViewById(R.id.chapter_grid);
        assertEquals(View.VISIBLE, chapters.getVisibility());
        // Jenèz lists 50 chapters, even though its shipped file holds only 3.
        assertEquals(50, chapters.getAdapter().getItemCount());
        // The holder is null until the grid has been laid out, so one layout pass is forced before
        // trying again.
        RecyclerView.ViewHolder second = chapters.findViewHolderForAdapterPosition(1);
        if (second == null) {
            layout(chapters);
            second = chapters.findViewHolderForAdapterPosition(1);
        }
        assertEquals("2", ((TextView) second.itemView.findViewById(R.id.chapter_number)).getText().toString());

        String verseOfTheDay = VerseConfig.verseName;
        // A null verse name stands for a verse of the day that has not arrived. It is restored in
        // finally, so later tests see the real value.
        VerseConfig.verseName = null;
        try {
            second.itemView.performClick();
            idle();
        } finally {
            VerseConfig.verseName = verseOfTheDay;
        }
        assertTrue(a.isReading);
        assertEquals(View.VISIBLE, a.readerPanel.getVisibility());
        assertEquals(View.VISIBLE, a.navigationPanel.getVisibility());
        assertEquals(View.GONE, a.homeFragmentContainer.getVisibility());
        assertEquals("Jenèz 2", a.verseTitleView.getText().toString());
        assertTrue(a.verseTextView.getText().toString().startsWith("1. Chapit 2, vèsè 1"));

        // Recreating the activity must keep the open book and chapter, the reading state and the
        // reader panel.
        a = controller.recreate().get();
        idle();
        assertTrue(a.isReading);
        assertEquals(View.VISIBLE, a.readerPanel.getVisibility());
        assertEquals("Jenèz 2", a.verseTitleView.getText().toString());
        assertTrue(a.verseTextView.getText().toString().startsWith("1. Chapit 2, vèsè 1"));
    }

    /** Previous / next chapter, across a book boundary. */
    @Test
    public void previousAndNextCrossBooks() {
        MainActivity a = launch();
        // The book index counts from 0 and the chapter from 1: from Jenèz 2, next gives 3, and
        // previous twice gives 1.
        a.showChapter(0, 2, "");
        a.nextChapterFab.performClick();
        assertChapter(a, "Jenèz 3", "1. Chapit 3, vèsè 1");
        a.previousChapterFab.performClick();
        a.previousChapterFab.performClick();
        assertChapter(a, "Jenèz 1", "1. Chapit 1, vèsè 1");

        // Next from Jenèz 50 goes to Egzòd 1, whose file is missing, so the error text appears.
        // Back at Jenèz 50, the file exists but has no such chapter.
        a.showChapter(0, 50, "");
        a.nextChapterFab.performClick();
        assertChapter(a, "Egzòd 1", "Error loading chapter content");
        a.previousChapterFab.performClick();
        assertChapter(a, "Jenèz 50", "Chapter not found");
    }

    /** The home button and the back key return to the book list; back there leaves. */
    @Test
    public void homeButtonAndBackReturnToTheBookList() {
        MainActivity a = launch();
        a.showChapter(0, 1, "");
        // This button leaves the reader for the book list.
        a.drawerOpenButton.performClick();
        idle();
        assertHome(a);

        a.showChapter(0, 3, "");
        // In the reader, back returns to the book list without finishing; a second back on the
        // list finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertHome(a);
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Rule: next and previous stop at the first and the last book. */
    @Test
    public void navigationStopsAtFirstAndLastBook() {
        MainActivity a = launch();
        // Previous on the first chapter of book 0 changes nothing.
        a.showChapter(0, 1, "");
        a.previousChapterFab.performClick();
        assertEquals(0, a.currentBookIndex);
        assertEquals(1, a.currentChapter);
        assertChapter(a, "Jenèz 1", "1. Chapit 1, vèsè 1");

        // Book 65 is the last one: next goes from 21 to 22, and a second next stays on 22.
        a.showChapter(65, 21, "");
        a.nextChapterFab.performClick();
        a.nextChapterFab.performClick();
        assertEquals(65, a.currentBookIndex);
        assertEquals(22, a.currentChapter);
        assertChapter(a, "Revelasyon 22", "Error loading chapter content");
    }

    /** Rule: loadBibleContent numbers the verses and turns every failure into a sentence. */
    @Test
    public void loadBibleContentNumbersVersesAndReportsErrors() {
        // loadBibleContent reads its file through RemoteFileReader, so the context must be set
        // before the calls.
        RemoteFileReader.context = RuntimeEnvironment.getApplication();
        // Each verse is numbered "n. " and followed by "<br><br>", the last one included. Chapter
        // 4 of a three-chapter book is not found; chapter 0 gives an "Error: " message; a book
        // with no file, or index -1, gives the fixed error sentence.
        assertEquals("1. Chapit 1, vèsè 1 (tèks pa disponib)<br><br>2. Chapit 1, vèsè 2 (tèks pa disponib)<br><br>"
                + "3. Chapit 1, vèsè 3 (tèks pa disponib)<br><br>", MainActivity.loadBibleContent(0, 1));
        assertEquals("Chapter not found", MainActivity.loadBibleContent(0, 4));
        assertTrue(MainActivity.loadBibleContent(0, 0).startsWith("Error: "));
        assertEquals("Error loading chapter content", MainActivity.loadBibleContent(1, 1));
        assertEquals("Error loading chapter content", MainActivity.loadBibleContent(-1, 1));
    }

    /** The title is "Book N", followed by ": verse" when the verse of the day is in that chapter. */
    private static void assertChapter(MainActivity a, String title, String textStart) {
        // The title passes if it is exactly "Book N" or starts with "Book N: ".
        String shown = a.verseTitleView.getText().toString();
        assertTrue(shown, shown.equals(title) || shown.startsWith(title + ": "));
        String body = a.verseTextView.getText().toString();
        assertTrue(body, body.startsWith(textStart));
    }

    /**
     * Checks the whole home state: not reading, both reader panels hidden, the home container
     * visible, and the book list fragment in place.
     */
    private static void assertHome(MainActivity a) {
        assertFalse(a.isReading);
        assertEquals(View.GONE, a.readerPanel.getVisibility());
        assertEquals(View.GONE, a.navigationPanel.getVisibility());
        assertEquals(View.VISIBLE, a.homeFragmentContainer.getVisibility());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BookListFragment);
    }
}
