/*
 * Routes clicks on the main screen's controls by action code: home, share, next and previous
 * chapter, jumping to the daily verse, and otherwise toggling the end-side drawer. Chapter moves
 * and the daily verse jump change currentBookIndex and currentChapter on the activity and then
 * redraw, so those two fields hold the shared reading position. Book indices run from 0 to 65, and
 * chapters run from 1 to the value VerseConfig.bookNumberAt gives for the book.
 */
package app.bible;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bribetra.bibkreyol.MainActivity;
import com.bribetra.bibkreyol.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 1 and 4 both share the verse, 5 shows home, and 0, 2 and 3 change the position;
        // any other code toggles the drawer.
        switch (this.action) {
            case 5:
                MainActivity activity3 = this.activity;
                float[] fontSizes = MainActivity.FONT_SIZES;
                activity3.showHomeFragment();
                return;
            case 4:
                MainActivity activity4 = this.activity;
                float[] fontSizes2 = MainActivity.FONT_SIZES;
                activity4.shareVerse();
                return;
            case 3:
                MainActivity activity5 = this.activity;
                // Next chapter stays in the book until the chapter reaches bookNumberAt for it,
                // then moves to chapter 1 of the next book. If bookNumberAt(0) were 50, book 0
                // chapter 50 would go to book 1 chapter 1.
                int lastChapter = VerseConfig.bookNumberAt(activity5.currentBookIndex);
                int shownChapter = activity5.currentChapter;
                if (shownChapter < lastChapter) {
                    activity5.currentChapter = shownChapter + 1;
                } else {
                    int shownBook = activity5.currentBookIndex;
                    // At the last chapter of book 65 the position is unchanged, but the display is
                    // still refreshed.
                    if (shownBook < 65) {
                        activity5.currentBookIndex = shownBook + 1;
                        activity5.currentChapter = 1;
                    }
                }
                // Every move redraws with the daily verse number held in VerseConfig.
                activity5.updateVerseDisplay(VerseConfig.verseNumber);
                return;
            case 2:
                MainActivity activity6 = this.activity;
                int prevChapter = activity6.currentChapter;
                // Going back from chapter 1 lands on the last chapter of the previous book, so
                // book 1 chapter 1 becomes book 0 chapter bookNumberAt(0); at book 0 chapter 1
                // nothing moves.
                if (prevChapter > 1) {
                    activity6.currentChapter = prevChapter - 1;
                } else {
                    int prevBook = activity6.currentBookIndex;
                    if (prevBook > 0) {
                        int newBook = prevBook - 1;
                        activity6.currentBookIndex = newBook;
                        activity6.currentChapter = VerseConfig.bookNumberAt(newBook);
                    }
                }
                activity6.updateVerseDisplay(VerseConfig.verseNumber);
                return;
            case 1:
                MainActivity activity7 = this.activity;
                float[] fontSizes3 = MainActivity.FONT_SIZES;
                activity7.shareVerse();
                return;
            case 0:
                MainActivity activity8 = this.activity;
                float[] fontSizes4 = MainActivity.FONT_SIZES;
                try {
                    String bookText = VerseConfig.bookIndex;
                    // Both indices come from VerseConfig as strings; a null or empty one ends here
                    // with a toast and no change of position.
                    if (bookText == null || VerseConfig.chapterIndex == null || bookText.isEmpty() || VerseConfig.chapterIndex.isEmpty()) {
                        Log.e("MainActivity", "Daily verse data not available");
                        Toast.makeText(activity8, activity8.getString(R.string.daily_verse_not_available), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int book = Integer.parseInt(VerseConfig.bookIndex);
                    // The stored chapter index is zero-based, so "2" becomes chapter 3.
                    int chapter = Integer.parseInt(VerseConfig.chapterIndex) + 1;
                    // The book must be 0 to 65 and the chapter 1 to bookNumberAt(book). For book
                    // "0" and chapter "2", the jump happens only if bookNumberAt(0) is at least 3.
                    if (book >= 0) {
                        String[] bookNames = VerseConfig.bookNames;
                        if (book < 66) {
                            int chapterLimit = VerseConfig.bookNumberAt(book);
                            if (chapter >= 1 && chapter <= chapterLimit) {
                                // Position and reading flag are set before the navigation manager
                                // is closed and the chapter is shown.
                                activity8.currentBookIndex = book;
                                activity8.currentChapter = chapter;
                                activity8.isReading = true;
                                Log.d("MainActivity", "Loading daily verse: " + bookNames[activity8.currentBookIndex] + " " + activity8.currentChapter);
                                Log.d("MainActivity", "Verse name: " + VerseConfig.verseName);
                                String dailyVerseNumber = VerseConfig.verseNumber;
                                Log.d("MainActivity", "onReadSelected called");
                                activity8.navigationManager.close();
                                // isReading was set true above, so the chapter is shown unless the
                                // flag is cleared in between.
                                if (activity8.isReading) {
                                    activity8.showChapter(activity8.currentBookIndex, activity8.currentChapter, dailyVerseNumber);
                                    return;
                                } else {
                                    activity8.showHomeFragment();
                                    return;
                                }
                            }
                            // Out-of-range input leaves the current position untouched; every
                            // failure path shows the same not-available toast.
                            Log.e("MainActivity", "Invalid chapter number: " + chapter + " for book: " + bookNames[book]);
                            Toast.makeText(activity8, activity8.getString(R.string.daily_verse_not_available), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Log.e("MainActivity", "Invalid book index: " + book);
                    Toast.makeText(activity8, activity8.getString(R.string.daily_verse_not_available), Toast.LENGTH_SHORT).show();
                    return;
                } catch (NumberFormatException e) {
                    Log.e("MainActivity", "Error parsing daily verse indices: " + e.getMessage());
                    Toast.makeText(activity8, activity8.getString(R.string.daily_verse_not_available), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Log.e("MainActivity", "Unexpected error in gotoDailyVerse: " + e.getMessage());
                    Toast.makeText(activity8, activity8.getString(R.string.daily_verse_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                MainActivity activity9 = this.activity;
                // A missing drawer layout is only logged, so the click then does nothing.
                DrawerLayout drawerLayout = activity9.drawerLayout;
                if (drawerLayout != null) {
                    // A drawer open at the end gravity is closed, otherwise opened.
                    if (drawerLayout.isDrawerOpen(Gravity.END)) {
                        DrawerLayout drawerLayout2 = activity9.drawerLayout;
                        drawerLayout2.closeDrawer(Gravity.END);
                        return;
                    }
                    DrawerLayout drawerLayout3 = activity9.drawerLayout;
                    drawerLayout3.openDrawer(Gravity.END);
                    return;
                }
                Log.e("MainActivity", "DrawerLayout is null");
                return;
        }
    }
}
