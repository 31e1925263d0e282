/*
 * Robolectric tests for MainActivity's sharing, the settings drawer, the theme and language
 * switches, the link buttons and the ads. Share intents are read with nextShare, and opened links
 * with the shadow's next started activity. Buttons on the more panel are clicked by their string
 * resource through clickText. toggleSettings opens or closes the end drawer and asserts its state.
 * Preferences are read from "app_prefs".
 */
package com.bribetra.bibkreyol;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;

import app.bible.VerseConfig;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.bribetra.bibkreyol.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sharing, the settings drawer, theme and language, links, ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsAndLinksTest {
    /**
     * Common prefix of the store addresses; each expected string appends the app's suffix and
     * query.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.exampledev.";

    /** The open chapter (drawer), the app (Android/iOS), a language app, the verse of the day. */
    @Test
    public void sharesChapterAppLanguageAppAndVerse() {
        MainActivity a = launch();
        a.showChapter(0, 1, "");
        // The share in the settings drawer uses the chapter title as subject. Its text is the
        // title, a blank line, the body, then a footer line followed by the store address.
        a.findViewById(R.id.nav_view).findViewById(R.id.VerseShare).performClick();
        Intent share = nextShare(a);
        String title = a.verseTitleView.getText().toString();
        assertEquals(title, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(title + "\n\n" + a.verseTextView.getText() + "\n\nPataje pa Bib Kreyol\n" + PLAY + "bibkreyol",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Selecting the item goes through the bar's listener, which shows the more panel with the
        // share buttons.
        a.bottomNavigation.setSelectedItemId(R.id.nav_more);
        clickText(a, R.string.button_share_android);
        assertEquals(a.getString(R.string.share_text_android) + "\n" + PLAY + "bibkreyol&hl=en_US",
                nextShare(a).getStringExtra(Intent.EXTRA_TEXT));
        clickText(a, R.string.button_share_ios);
        assertEquals(a.getString(R.string.share_text_ios) + "\nhttps://apps.apple.com/us/app/bib-kreyol-haitian-bible/id[ios-app-id]",
                nextShare(a).getStringExtra(Intent.EXTRA_TEXT));

        // The first row of the list is the English app; its share text carries both store
        // addresses.
        View english = row(a.findViewById(R.id.VerseRecyclerView), 0);
        assertNotNull(findText(english, "English"));
        english.performClick();
        assertEquals("Check out the English Bible app!\nAndroid: " + PLAY + "bibleenglish&hl=en_US"
                + "\niOS: https://apps.apple.com/app/bible-english/id[english-ios-id]", nextShare(a).getStringExtra(Intent.EXTRA_TEXT));

        // It is called with a null view, so the handler must not need the clicked view.
        a.onShareClicked(null); // the verse of the day's share handler
        assertEquals(VerseConfig.verseName + "\n" + VerseConfig.message + "\n\nShared via Bib Kreyol app",
                nextShare(a).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Font size, font family and the favourite switch, kept in preferences. */
    @Test
    public void settingsDrawerSetsFontAndKeepsFavourites() {
        MainActivity a = launch();
        a.showChapter(0, 2, ""); // the shipped verse of the day is in Jenèz 1, whose title differs by path
        // The chapter title is the key saved in the favourites set.
        String first = a.verseTitleView.getText().toString();
        MaterialAutoCompleteTextView size = a.findViewById(R.id.font_size_dropdown);
        MaterialAutoCompleteTextView family = a.findViewById(R.id.font_family_dropdown);
        SwitchMaterial favourite = a.findViewById(R.id.favorite_switch);

        toggleSettings(a, true);
        assertEquals(MainActivity.FONT_SIZE_NAMES[2], size.getText().toString()); // 18 sp is not listed
        assertEquals("Default", family.getText().toString());
        assertFalse(favourite.isChecked());
        // Item 3 sets 24 sp; the text size in pixels is 24 times scaledDensity.
        size.getOnItemClickListener().onItemClick(null, null, 3, 3);
        assertEquals(24f, a.fontSize, 0f);
        assertEquals(24f * a.getResources().getDisplayMetrics().scaledDensity, a.verseTextView.getTextSize(), 0.01f);
        // Item 2 in the family list is monospace.
        family.getOnItemClickListener().onItemClick(null, null, 2, 2);
        assertEquals(Typeface.MONOSPACE, a.verseTextView.getTypeface());
        // Checking the switch adds the current title to the saved favourites and shows a toast.
        favourite.setChecked(true);
        assertEquals(a.getString(R.string.added_to_favorites), toast());
        assertTrue(favorites(a).contains(first));

        toggleSettings(a, false);
        // On the next chapter, the drawer keeps the chosen size and shows the switch unchecked,
        // while the saved set still holds the earlier title.
        a.nextChapterFab.performClick();
        toggleSettings(a, true);
        assertEquals(MainActivity.FONT_SIZE_NAMES[3], size.getText().toString());
        assertFalse(favourite.isChecked());
        assertTrue("opening the drawer on the next chapter removed " + first, favorites(a).contains(first));

        toggleSettings(a, false);
        // Back on the favourite chapter, the switch reads the saved set and is checked again.
        a.previousChapterFab.performClick();
        toggleSettings(a, true);
        assertTrue(favourite.isChecked());
    }

    /** Dark/light colours; the language switch restarts the screen in Creole. */
    @Test
    public void themeRecoloursAndLanguageRestartsInCreole() {
        MainActivity a = launch();
        SwitchCompat theme = a.findViewById(R.id.themeToggle);
        // The first click gives the dark colours and the second restores the light ones, on the
        // side panel and both titles.
        theme.performClick();
        assertColours(a, "#2B2B2B", "#A9B7C6");
        theme.performClick();
        assertColours(a, "#EEEEEE", "#212F3D");

        SwitchCompat language = a.findViewById(R.id.languageToggle);
        assertFalse(language.isChecked());
        // The language switch saves "ht" under "language", finishes, and starts MainActivity
        // again. The new instance built from that intent shows the Creole title with the switch
        // checked.
        language.performClick();
        assertEquals("ht", a.getSharedPreferences("app_prefs", 0).getString("language", null));
        assertTrue(a.isFinishing());
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity creole = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        assertEquals("Liv yo", text(creole, R.id.page_title));
        assertTrue(((SwitchCompat) creole.findViewById(R.id.languageToggle)).isChecked());
    }

    /** The donation, review and contact buttons open their addresses. */
    @Test
    public void linksOpenTheirAddresses() {
        MainActivity a = launch();
        a.bottomNavigation.setSelectedItemId(R.id.nav_more);
        // Buttons and expected addresses are paired by index; each click must start ACTION_VIEW
        // with exactly that data.
        int[] buttons = {R.string.button_paypal, R.string.button_cash_app, R.string.button_review,
            R.string.button_instagram, R.string.button_facebook, R.string.button_tiktok};
        String[] addresses = {
            "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID&source=url",
            "https://cash.app/$exampledev",
            PLAY + "bibkreyol&hl=en_US&gl=US",
            "https://www.instagram.com/exampledev/",
            "https://www.facebook.com/exampledev-page",
            "https://www.tiktok.com/@exampledev?is_from_webapp=1&sender_device=pc",
        };
        for (int i = 0; i < buttons.length; i++) {
            clickText(a, buttons[i]);
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(addresses[i], opened.getDataString());
        }
    }

    /** Banners and the interstitial run through the ads stand-in, which has no fill. */
    @Test
    public void adsRunThroughTheStandIn() {
        MainActivity a = launch();
        // All five banner views must be AdView instances.
        for (int id : new int[] {R.id.adView, R.id.adView2, R.id.adView3, R.id.adView4, R.id.adView5}) {
            assertTrue(a.findViewById(id) instanceof AdView);
        }
        assertTrue(logged("MainActivity", "MobileAds initialized"));
        a.bottomNavigation.setSelectedItemId(R.id.nav_more);
        // The interstitial fails to load with no fill, which is logged, and no activity is
        // started.
        clickText(a, R.string.button_show_ad);
        idle();
        assertTrue(logged("MainActivity", "Interstitial ad failed to load: No fill."));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Opens or closes the end drawer with the menu button and lets it settle. */
    private static void toggleSettings(MainActivity a, boolean open) {
        // The same menu button opens and closes the drawer; settle waits for it to finish moving
        // before its state is checked.
        a.menuButton.performClick();
        settle(a.drawerLayout);
        assertEquals(open, a.drawerLayout.isDrawerOpen(GravityCompat.END));
    }

    /**
     * Reads the saved favourites, with an empty set when none are saved.
     */
    private static Set<String> favorites(MainActivity a) {
        return a.getSharedPreferences("app_prefs", 0).getStringSet("favorites", new HashSet<>());
    }

    /**
     * Checks the side panel's background and the text colour of both titles.
     */
    private static void assertColours(MainActivity a, String panel, String text) {
        assertEquals(Color.parseColor(panel), ((ColorDrawable) a.findViewById(R.id.side_panel).getBackground()).getColor());
        assertEquals(Color.parseColor(text), a.verseTitleView.getCurrentTextColor());
        assertEquals(Color.parseColor(text), ((TextView) a.findViewById(R.id.page_title)).getCurrentTextColor());
    }
}
