/*
 * Main screen of the app. It switches between a home container that hosts fragments and a reader
 * panel that shows one chapter as HTML, built from a per-book JSON file. It also shows a daily
 * verse whose reference and message are read from static VerseConfig fields. onCreate wires
 * everything in a fixed order: it applies the saved language, restores book, chapter and reading
 * state, builds the NavigationManager, starts mobile-ads initialization, loads the banners and
 * schedules a delayed DailyVerseRetry. showChapter and showHomeFragment are the two ways to change
 * screens, and each keeps the isReading flag in step with the panel that is visible.
 * currentBookIndex, currentChapter and isReading survive recreation through onSaveInstanceState.
 */
package com.bribetra.bibkreyol;

import bible.AppEntry;
import app.bible.ChapterNavigator;
import app.bible.CloudDatabaseManager;
import app.bible.CommentDialogFragment;
import app.bible.DailyVerseRetry;
import bible.InitCallback;
import app.bible.InterstitialAdCallback;
import app.bible.NavigationClickListener;
import bible.ReadyObserver;
import app.bible.SetupListener;
import app.bible.ThemeToggleListener;
import app.bible.UsernameFragment;
import app.bible.VerseAdapter;
import app.bible.VerseConfig;
import app.bible.VerseStateListener;

import navigation.BottomNavigationListener;
import navigation.NavigationManager;

import ads.InterstitialHandle;
import booklist.BookListFragment;
import callbacks.MainVerseCallback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.AdExecutors;
import com.google.android.gms.ads.internal.client.AdLogger;
import com.google.android.gms.ads.internal.client.FlagReader;
import com.google.android.gms.ads.internal.client.InitializationCallback;
import com.google.android.gms.ads.internal.client.InitializationTask;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import helpers.RemoteFileReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends AppCompatActivity {

    /**
     * Point sizes offered to the reader, paired by index with FONT_SIZE_NAMES. Both arrays have
     * five entries, so an index that is valid for one is valid for the other.
     */
    public static final float[] FONT_SIZES = {16f, 19f, 21f, 24f, 26f};
    /**
     * Labels shown for each entry of FONT_SIZES, at the same index.
     */
    public static final String[] FONT_SIZE_NAMES = {"Ti", "Mwayen", "Gwo", "Tr\u00e8 Gwo", "Ekstra Gwo"};
    public static final String[] FONT_FAMILY_NAMES = {"Default", "Serif", "Monospace", "Sans Serif"};

    /**
     * Zero-based index into VerseConfig.bookNames, and also the number in the file name
     * books/book<index>.json. It is saved and restored together with currentChapter and isReading.
     */
    public int currentBookIndex = 0;
    /**
     * One-based chapter number. loadBibleContent subtracts one to index the book's JSON array, so
     * chapter 1 reads element 0.
     */
    public int currentChapter = 1;
    public float fontSize = 18f;
    /** Index into FONT_FAMILY_NAMES of the family in use. */
    public int fontFamilyIndex = 0;
    /**
     * True while the reader panel is showing. showChapter sets it and showHomeFragment clears it,
     * and onCreate uses the restored value to pick which of the two to call.
     */
    public boolean isReading = false;
    public TextView verseTitleView;
    public TextView verseTextView;
    public FloatingActionButton previousChapterFab;
    public FloatingActionButton nextChapterFab;
    public android.widget.ImageButton drawerOpenButton;
    public android.widget.ImageButton menuButton;
    public View readerPanel;
    public View homeFragmentContainer;
    public View navigationPanel;
    /**
     * Holds CloudDatabaseManager.instance. The daily-verse like count and comments are loaded
     * through it, and likeVerse is called on it.
     */
    public CloudDatabaseManager verseRepository;
    public TextView dailyVerseTextView;
    public TextView dailyVerseReferenceView;
    public android.widget.ImageButton dailyLikeButton;
    public android.widget.ImageButton dailyCommentButton;
    public android.widget.ImageButton dailyShareButton;
    public DrawerLayout drawerLayout;
    public BottomNavigationView bottomNavigation;
    public NavigationManager navigationManager;
    /**
     * Walks the tree depth-first. Each TextView gets textColor. A CardView has its first child
     * painted with backgroundColor and is then recursed into; the card's own background is left as
     * it is. Any other ViewGroup is recursed into without a colour of its own. Views that are
     * neither text views nor groups are left unchanged.
     */
    public static void applyColorsRecursively(ViewGroup viewGroup, int textColor, int backgroundColor) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            } else if (child instanceof CardView) {
                View cardBackground = ((CardView) child).getChildAt(0);
                cardBackground.setBackgroundColor(backgroundColor);
                applyColorsRecursively((ViewGroup) child, textColor, backgroundColor);
            } else if (child instanceof ViewGroup) {
                applyColorsRecursively((ViewGroup) child, textColor, backgroundColor);
            }
        }
    }

    /**
     * Returns one chapter as an HTML fragment. It expects the file to hold a JSON array of
     * chapters, each chapter an array of verse strings. Failures come back as short message
     * strings rather than exceptions, and the caller shows them in place of the verses. Example:
     * chapter 2 of a book whose second element is ["a","b"] gives "1. a<br><br>2. b<br><br>".
     */
    public static String loadBibleContent(int bookIndex, int chapter) {
        Log.d("MainActivity", "loadBibleContent called with bookIndex: " + bookIndex + ", chapter: " + chapter);

        try {
            String bookFile = "books/book" + bookIndex + ".json";
            Log.d("MainActivity", "Attempting to load JSON from file: " + bookFile);

            // onCreate assigns RemoteFileReader.context before its first call to showChapter, so
            // the reader has a context by the time a chapter is loaded.
            String jsonContent = RemoteFileReader.readFile(bookFile);
            if (jsonContent == null) {
                Log.e("MainActivity", "Failed to load JSON content from file");
                return "Error loading chapter content";
            }

            Log.d("MainActivity", "Successfully loaded JSON content");

            JSONArray bookArray;
            // A parse failure is turned into null so that it gets its own message below instead of
            // falling into the generic catch.
            try {
                bookArray = new JSONArray(jsonContent);
            } catch (JSONException parseError) {
                Log.e("JSONHelper", "Error parsing JSON string to JSONArray", parseError);
                bookArray = null;
            }
            if (bookArray == null) {
                Log.e("MainActivity", "Failed to parse JSON content into JSONArray");
                return "Error parsing chapter content";
            }

            Log.d("MainActivity", "Successfully parsed JSON content, array length: " + bookArray.length());

            // Because chapter is one-based, a value equal to the array length is still valid. With
            // 50 chapters, 50 reads index 49 and 51 returns "Chapter not found". Values below 1
            // are not checked here: getJSONArray throws, and the outer catch turns that into an
            // "Error: " string.
            if (chapter - 1 >= bookArray.length()) {
                Log.e("MainActivity", "Chapter index out of bounds. Chapter: " + chapter + ", Total chapters: " + bookArray.length());
                return "Chapter not found";
            }

            JSONArray chapterVerses = bookArray.getJSONArray(chapter - 1);
            Log.d("MainActivity", "Retrieved verses array for chapter " + chapter + ", verses count: " + chapterVerses.length());

            StringBuilder contentBuilder = new StringBuilder();
            for (int i = 0; i < chapterVerses.length(); i++) {
                String verse = chapterVerses.getString(i);
                // Verse numbers start at 1 and each verse is followed by two line breaks. For
                // example, i = 0 with text "x" appends "1. x<br><br>".
                contentBuilder.append(i + 1).append(". ").append(verse).append("<br><br>");
            }

            Log.d("MainActivity", "Loaded " + chapterVerses.length() + " verses");
            return contentBuilder.toString();

        } catch (Exception e) {
            Log.e("MainActivity", "Error loading Bible content", e);
            // Any exception raised while reading the verses also ends here, so the reader sees
            // this text instead of the chapter.
            return "Error: " + e.getMessage();
        }
    }

    /**
     * Sets the title and body for currentBookIndex and currentChapter, so callers must update
     * those fields first, as showChapter does. verseText is added to the title only when
     * VerseConfig.verseName contains "<book> <chapter>" and verseText is not blank. Example: book
     * "Jan", chapter 3, verseName "Jan 3:16" and verseText "text" give "Jan 3: text"; with an
     * empty verseText the title is just "Jan 3".
     */
    public final void updateVerseDisplay(String verseText) {
        try {
            // A currentBookIndex outside bookNames throws here, and the catch below reports it
            // with a toast.
            String bookName = VerseConfig.bookNames[currentBookIndex];
            String displayTitle;

            // This is a substring test, so "Jan 3" also matches a reference such as "Jan 31:16".
            // The reference is null until the remote config has arrived.
            if (VerseConfig.verseName != null && VerseConfig.verseName.contains(bookName + " " + currentChapter) &&
                    verseText != null && !verseText.trim().isEmpty()) {
                displayTitle = String.format("%s %d: %s",
                        bookName, currentChapter, verseText);
            } else {
                displayTitle = String.format("%s %d", bookName, currentChapter);
            }
            verseTitleView.setText(displayTitle);

            String jsonContent = loadBibleContent(currentBookIndex, currentChapter);
            if (jsonContent != null) {
                // Legacy mode turns the <br> separators produced by loadBibleContent into line
                // breaks in the view.
                Spanned formattedText = Html.fromHtml(jsonContent, Html.FROM_HTML_MODE_LEGACY);
                verseTextView.setText(formattedText);
            } else {
                Toast.makeText(this, getString(R.string.failed_to_load_bible_content), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Error updating content", e);
            Toast.makeText(this, getString(R.string.failed_to_load_bible_content), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the stored "language" preference (default "en"), makes it the default Locale and
     * builds a configuration carrying it. It then runs the superclass onCreate, so onCreate calls
     * this first, before setContentView.
     */
    public final void applyLanguageAndCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("language", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        createConfigurationContext(config);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences = newBase.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("language", "en"); 
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate through this helper, so it must stay first, ahead of setContentView
        // and every findViewById.
        applyLanguageAndCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Restores state before the choice between showChapter and showHomeFragment further down.
        // The keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            currentBookIndex = savedInstanceState.getInt("current_book", 0);
            currentChapter = savedInstanceState.getInt("current_chapter", 1);
            isReading = savedInstanceState.getBoolean("is_reading", false);
        }

        // Set before any chapter can be loaded, because showChapter is called later in this
        // method.
        RemoteFileReader.context = getApplicationContext();

        verseRepository = CloudDatabaseManager.instance;
        Log.d("MainActivity", "CloudDatabaseManager initialized");

        // The constructed object is not kept. Everything else in this class reads VerseConfig's
        // static fields, such as verseName, message, sponsors and bookNames.
        new VerseConfig(getApplicationContext());

        // Only on first creation. After recreation the fragment manager restores its own
        // fragments, and replacing here would discard the one that was restored.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, new UsernameFragment(), null).commit();
        }

        verseTitleView = findViewById(R.id.verseTitleView);
        verseTextView = findViewById(R.id.verseTextView);
        previousChapterFab = findViewById(R.id.previousChapterFab);
        nextChapterFab = findViewById(R.id.nextChapterFab);
        drawerOpenButton = findViewById(R.id.drawer_open_button);
        menuButton = findViewById(R.id.menu_button);
        drawerLayout = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        View navShareButton = navigationView.findViewById(R.id.VerseShare);
        if (navShareButton != null) {
            // NavigationClickListener takes the activity and an integer code. This class uses
            // codes 0 to 6, each at a different view, such as 4 here and 5 and 6 below.
            navShareButton.setOnClickListener(new NavigationClickListener(this, 4));
        }
        DrawerLayout drawer = drawerLayout;
        if (drawer != null) {
            drawer.addDrawerListener(new SetupListener(this));
        }

        readerPanel = findViewById(R.id.content_panel);
        homeFragmentContainer = findViewById(R.id.fragment_container);
        navigationPanel = findViewById(R.id.navigation_panel);
        if (drawerOpenButton != null) {
            drawerOpenButton.setOnClickListener(new NavigationClickListener(this, 5));
        }

        if (menuButton != null) {
            menuButton.setOnClickListener(new NavigationClickListener(this, 6));
        } else {
            Log.e("MainActivity", "Menu button is null");
        }


        bottomNavigation = findViewById(R.id.nav_view_bottom);

        TextView currentVerseTitle = verseTitleView;
        TextView pageTitle = findViewById(R.id.page_title);
        View centerPanel = findViewById(R.id.center_panel);
        View headerPanel = findViewById(R.id.header_panel);
        View footerPanel = findViewById(R.id.footer_panel);
        View sidePanel = findViewById(R.id.side_panel);
        LinearLayout fontSizeButtons = findViewById(R.id.font_size_buttons);

        // The manager gets its views through field assignments, and all of them must be set before
        // navigationManager.init() runs further down.
        NavigationManager manager = new NavigationManager();

        manager.verseTitleView = currentVerseTitle;

        manager.pageTitleView = pageTitle;

        manager.centerPanel = centerPanel;

        manager.headerPanel = headerPanel;

        manager.footerPanel = footerPanel;

        manager.sidePanel = sidePanel;

        manager.bottomNavigation = bottomNavigation;

        manager.fontSizeButtons = fontSizeButtons;

        this.navigationManager = manager;

        // A restored reader reopens its chapter with an empty verse name, so updateVerseDisplay
        // titles it with book and chapter only. Otherwise the book list is shown.
        if (isReading) {
            showChapter(currentBookIndex, currentChapter, "");
        } else {
            showHomeFragment();
        }

        if (navigationManager == null) {
            Log.e("MainActivity", "NavigationManager not initialized");
        } else {
            // The cast requires that the manager's bottomNavigation field holds the
            // BottomNavigationView assigned above. The item listener is attached before init().
            BottomNavigationView navView = (BottomNavigationView) navigationManager.bottomNavigation;
            BottomNavigationListener listener = new BottomNavigationListener(navigationManager);
            navView.setOnItemSelectedListener(listener);

            navigationManager.init();
        }

        View themeSection = findViewById(R.id.theme_section);
        if (themeSection != null) {
            SwitchCompat themeToggle = themeSection.findViewById(R.id.themeToggle);
            if (themeToggle != null) {
                // The same listener class is used with code 1 for the theme switch and code 0 for
                // the language switch further down.
                themeToggle.setOnCheckedChangeListener(new ThemeToggleListener(this, 1));
            }
        }

        // This callback is handed to the ads initializer below, either queued while initialization
        // is running or registered before it starts.
        InitCallback listener2 = new InitCallback();

        MobileAdsSettingManager mobileAds = MobileAdsSettingManager.getInstance();

        // Queue the callback while initialization runs; start initialization only once
        mobileAdsInit:
        {
            // Under the lock: if initialization is already running, the callback is queued; if it
            // has already finished, the status is read and nothing is queued. Otherwise this thread
            // marks it as running and goes on to start it, so two callers never both start it.
            synchronized (mobileAds.lock) {
                if (mobileAds.isInitializing) {
                    mobileAds.initListeners.add(listener2);
                    break mobileAdsInit;
                }
                if (mobileAds.isInitialized) {
                    mobileAds.getInitializationStatus();
                    Log.d("MainActivity", "MobileAds initialized");
                    break mobileAdsInit;
                }
                mobileAds.isInitializing = true;
                mobileAds.initListeners.add(listener2);
            }
            // The start-up itself runs under a second lock, so the first lock is not held while
            // the settings are set up.
            synchronized (mobileAds.settingManagerLock) {
                try {
                    mobileAds.ensureSettingManager(this);
                    // The callback gets the manager instance, and the manager gets the setting
                    // manager's results through it.
                    mobileAds.settingManager.zzs(new InitializationCallback(mobileAds));
                    mobileAds.settingManager.zzo(new zzbou());
                } catch (RemoteException e) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e);
                }

                zzbci.zza(this);

                // Picks where initialization finishes: the background executor, the alternate
                // executor, or the calling thread. The flag pairs are checked in order, so when
                // both could apply the first branch wins.
                if (((Boolean) zzbeg.zza.zze()).booleanValue() && ((Boolean) FlagReader.INSTANCE.flags.zzb(zzbci.zzll)).booleanValue()) {
                    AdLogger.debug("Initializing on bg thread");
                    AdExecutors.BACKGROUND.execute(new InitializationTask(mobileAds, this, 0));

                } else if (((Boolean) zzbeg.zzb.zze()).booleanValue() && ((Boolean) FlagReader.INSTANCE.flags.zzb(zzbci.zzll)).booleanValue()) {
                    AdExecutors.ALTERNATE.execute(new InitializationTask(mobileAds, this, 1));
                } else {
                    AdLogger.debug("Initializing on calling thread");
                    // The calling thread here is the main thread, because onCreate runs there.
                    mobileAds.completeInitialization(this);
                }
            }
        }


        // Up to five banners. Any that are missing from the current layout come back null and are
        // skipped below.
        BaseAdView mAdView = (AdView) findViewById(R.id.adView);
        BaseAdView mAdView2 = (AdView) findViewById(R.id.adView2);
        BaseAdView mAdView3 = (AdView) findViewById(R.id.adView3);
        BaseAdView mAdView4 = (AdView) findViewById(R.id.adView4);
        BaseAdView mAdView5 = (AdView) findViewById(R.id.adView5);

        AdRequest.Builder builder = new AdRequest.Builder();
        // One request object is reused for every banner.
        AdRequest ABC = new AdRequest(builder);
        if (mAdView != null) {
            mAdView.loadAd(ABC);
        }
        if (mAdView2 != null) {
            mAdView2.loadAd(ABC);
        }
        if (mAdView3 != null) {
            mAdView3.loadAd(ABC);
        }
        if (mAdView4 != null) {
            mAdView4.loadAd(ABC);
        }
        if (mAdView5 != null) {
            mAdView5.loadAd(ABC);
        }
        // Registering with this activity as the lifecycle owner means the callback only handles
        // back presses while the activity is started, and it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ReadyObserver(this));
        // Runs DailyVerseRetry on the main thread 2000 ms after creation. setDailyVerse needs
        // VerseConfig data that may not exist yet at this point, and it returns false in that
        // case.
        new Handler(Looper.getMainLooper()).postDelayed(new DailyVerseRetry(this, 0), 2000);
        SwitchCompat languageToggle = findViewById(R.id.languageToggle);
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        String currentLanguage = prefs.getString("language", "en");
        // Checked means any saved language other than "en". With no saved value the default "en"
        // leaves the switch unchecked.
        languageToggle.setChecked(!currentLanguage.equals("en"));
        languageToggle.setOnCheckedChangeListener(new ThemeToggleListener(this, 0));

        View appSection = findViewById(R.id.moreapps_section);
        if (appSection != null) {
            RecyclerView appsRecyclerView = appSection.findViewById(R.id.VerseRecyclerView);
            if (appsRecyclerView != null) {
                appsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                // Three entries, each made of a display name, a drawable name and two store links.
                // The adapter reads them from its verses field.
                List<AppEntry> appList = new ArrayList<>();
                appList.add(new AppEntry("English", "flag_english", "https://play.google.com/store/apps/details?id=com.exampledev.bibleenglish&hl=en_US", "https://apps.apple.com/app/bible-english/id[english-ios-id]"));
                appList.add(new AppEntry("Spanish", "flag_spanish", "https://play.google.com/store/apps/details?id=com.exampledev.biblia&hl=en_US", "https://apps.apple.com/app/biblia/id[spanish-ios-id]"));
                appList.add(new AppEntry("French", "flag_french", "https://play.google.com/store/apps/details?id=com.exampledev.biblefrancais&hl=en_US", "https://apps.apple.com/app/bible-francais/id[french-ios-id]"));
                VerseAdapter adapter = new VerseAdapter();
                adapter.verses = appList;
                appsRecyclerView.setAdapter(adapter);
            }
        }

        dailyVerseTextView = findViewById(R.id.daileVerseView);
        dailyVerseReferenceView = findViewById(R.id.dailyVerseReferenceView);
        dailyLikeButton = findViewById(R.id.VerseLike);
        dailyCommentButton = findViewById(R.id.verseComment);
        dailyShareButton = findViewById(R.id.VerseShare);
        // All five views must be found. If any is missing, nothing is wired and the problem is
        // only logged.
        if (dailyVerseTextView == null || dailyVerseReferenceView == null || dailyLikeButton == null || dailyCommentButton == null || dailyShareButton == null) {
            Log.e("MainActivity", "Interaction button views not found in dailyverse_section.xml");
        } else {
            // If the daily reference is already known at creation, its like count and comments are
            // loaded now. Otherwise the three buttons stay disabled here; setDailyVerse loads the
            // same data once the reference is available.
            String verseReference = VerseConfig.verseName;
            if (verseReference != null && !verseReference.isEmpty()) {
                String verseRefCopy = VerseConfig.verseName;
                verseRepository.loadLikeCount(verseRefCopy, new VerseStateListener(this, 3));
                verseRepository.loadComments(verseRefCopy);
                // The activity is the lifecycle owner, so updates stop once it is destroyed.
                verseRepository.comments.observe(this, new VerseStateListener(this, 4));
            } else {
                if (dailyLikeButton != null) dailyLikeButton.setEnabled(false);
                if (dailyCommentButton != null) dailyCommentButton.setEnabled(false);
                if (dailyShareButton != null) dailyShareButton.setEnabled(false);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreate reads back after recreation.
        super.onSaveInstanceState(outState);
        outState.putInt("current_book", currentBookIndex);
        outState.putInt("current_chapter", currentChapter);
        outState.putBoolean("is_reading", isReading);
    }

    /**
     * Applies one drawable to five optional areas. The two username sections get it directly; the
     * gplus, facebook and theme sections get it on a card found inside them. Any view that is not
     * found is skipped.
     */
    public final void setCardBackgrounds(Drawable backgroundDrawable) {
        View updateSection = findViewById(R.id.update_username_section);
        if (updateSection != null) {
            updateSection.setBackground(backgroundDrawable);
        }
        View usernameSection = findViewById(R.id.username_section);
        if (usernameSection != null) {
            usernameSection.setBackground(backgroundDrawable);
        }
        View gplusSection = findViewById(R.id.gplus_section);
        if (gplusSection != null) {
            LinearLayout gplusCard = gplusSection.findViewById(R.id.gplus_card);
            if (gplusCard != null) {
                gplusCard.setBackground(backgroundDrawable);
            }
        }
        View facebookSection = findViewById(R.id.facebook_section);
        if (facebookSection != null) {
            LinearLayout facebookCard = facebookSection.findViewById(R.id.facebook_card);
            if (facebookCard != null) {
                facebookCard.setBackground(backgroundDrawable);
            }
        }
        View themeSection = findViewById(R.id.theme_section);
        if (themeSection != null) {
            LinearLayout themeCard = themeSection.findViewById(R.id.theme_card);
            if (themeCard != null) {
                themeCard.setBackground(backgroundDrawable);
            }
        }
    }

    /**
     * Paints the same four panels that onCreate hands to the NavigationManager. Views that are
     * absent are skipped.
     */
    public final void setPanelBackgroundColor(int color) {
        View sidePanel = findViewById(R.id.side_panel);
        View centerPanel = findViewById(R.id.center_panel);
        View rightPanel = findViewById(R.id.footer_panel);
        View topPanel = findViewById(R.id.header_panel);
        if (sidePanel != null) {
            sidePanel.setBackgroundColor(color);
        }
        if (centerPanel != null) {
            centerPanel.setBackgroundColor(color);
        }
        if (rightPanel != null) {
            rightPanel.setBackgroundColor(color);
        }
        if (topPanel != null) {
            topPanel.setBackgroundColor(color);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_director is handled: it opens UsernameFragment as a dialog tagged
        // "update_username". Every other item goes to the superclass.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_director) {
            new UsernameFragment().show(getSupportFragmentManager(), "update_username");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public with a single View parameter, which is the form a layout onClick attribute needs. The
     * click is refused with a toast until VerseConfig.verseName is non-empty.
     */
    public void onLikeClicked(View view) {
        String verseReference = VerseConfig.verseName;
        if (verseReference == null || verseReference.isEmpty()) {
            Toast.makeText(this, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The outcome of the like is delivered to MainVerseCallback, which is given this activity.
        verseRepository.likeVerse(verseReference, new MainVerseCallback(this));
    }

    public void onCommentClicked(View view) {
        String verseReference = VerseConfig.verseName;

        if (verseReference == null || verseReference.isEmpty()) {
            Toast.makeText(this, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        CommentDialogFragment dialogFragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        // The dialog receives the reference under the key "verse_name" in its arguments.
        args.putString("verse_name", verseReference);
        dialogFragment.setArguments(args);
        dialogFragment.show(getSupportFragmentManager(), "CommentDialog");
    }

    public void onShareClicked(View view) {
        String VerseName = VerseConfig.verseName;
        String Message = VerseConfig.message;
        // Both the reference and the message are needed for the share text. Only null is rejected
        // here.
        if (VerseName == null || Message == null) {
            Toast.makeText(this, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: reference "Jan 3:16" and message "m" give "Jan 3:16\nm\n\nShared via Bib Kreyol
        // app".
        String shareText = VerseName + "\n" + Message + "\n\nShared via Bib Kreyol app";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Daily Verse");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "Sharing not available", Toast.LENGTH_SHORT).show();
        }

    }

    public void handleShareAppAndroid(View view) {
        // A localized lead-in, a newline, then the Android store link. shareText opens the
        // chooser.
        String shareText = getString(R.string.share_text_android) + "\nhttps://play.google.com/store/apps/details?id=com.exampledev.bibkreyol&hl=en_US";
        shareText(shareText);
    }

    public void handleShareAppIOS(View view) {
        // Same as the Android variant, but with the iOS store link.
        String shareText = getString(R.string.share_text_ios) + "\nhttps://apps.apple.com/us/app/bib-kreyol-haitian-bible/id[ios-app-id]";
        shareText(shareText);
    }

    /**
     * Shared path for sharing plain text. The subject is the app name, and the system chooser lets
     * the user pick a target. If no activity can handle the intent, a toast is shown instead.
     */
    public final void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.no_text_to_share), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false without touching any views until VerseConfig's message, verseName and sponsors
     * are all non-empty, sponsors included although it is not shown here. Otherwise it binds the
     * message and reference, wires the reference and share listeners, starts loading likes and
     * comments, and returns true.
     */
    public final boolean setDailyVerse() {
        if (VerseConfig.message == null || VerseConfig.message.isEmpty() ||
                VerseConfig.verseName == null || VerseConfig.verseName.isEmpty() ||
                VerseConfig.sponsors == null || VerseConfig.sponsors.isEmpty()) {
            Log.d("MainActivity", "setDailyVerse: RemoteService data not ready");
            return false;
        }

        TextView messageTextView = findViewById(R.id.dailyVerseMessage);
        Button verseReferenceButton = findViewById(R.id.dailyVerseButton);
        if (messageTextView != null) {
            messageTextView.setText(VerseConfig.message);
        }
        if (verseReferenceButton != null) {
            verseReferenceButton.setText(VerseConfig.verseName);
            // Codes 0 and 1 of NavigationClickListener are used for the daily verse, for the
            // reference button and the share button respectively.
            verseReferenceButton.setOnClickListener(new NavigationClickListener(this, 0));
        }
        // dailyShareButton is assigned late in onCreate. If this runs before that, the field is
        // null and the share listener is skipped.
        View verseShare = dailyShareButton;
        if (verseShare != null) {
            verseShare.setOnClickListener(new NavigationClickListener(this, 1));
        }
        String verseReference = VerseConfig.verseName;
        verseRepository.loadLikeCount(verseReference, new VerseStateListener(this, 0));
        verseRepository.loadComments(verseReference);
        verseRepository.comments.observe(this, new VerseStateListener(this, 1));
        return true;
    }

    /**
     * Hides the reader and navigation panels and shows the fragment container. It then replaces
     * the container's fragment with a new BookListFragment and clears isReading.
     */
    public final void showHomeFragment() {
        if (readerPanel != null) readerPanel.setVisibility(View.GONE);
        if (homeFragmentContainer != null) homeFragmentContainer.setVisibility(View.VISIBLE);
        if (navigationPanel != null) navigationPanel.setVisibility(View.GONE);

        BookListFragment selectorFragment = new BookListFragment();
        // The navigator must be set before commit, so the fragment can send the chosen book and
        // chapter back to this activity.
        selectorFragment.chapterNavigator = new ChapterNavigator(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, selectorFragment, null).commit();
        isReading = false;
    }

    public final void shareVerse() {
        if (verseTitleView == null || verseTextView == null) {
            Toast.makeText(this, R.string.no_text_to_share, Toast.LENGTH_SHORT).show();
            return;
        }

        String title = verseTitleView.getText().toString();
        // getText returns the rendered Spanned, so toString gives the plain verse text without the
        // HTML tags.
        String content = verseTextView.getText().toString();

        if (content.isEmpty()) {
            Toast.makeText(this, R.string.no_text_to_share, Toast.LENGTH_SHORT).show();
            return;
        }

        // The shared text is the title, a blank line, the chapter text, then a fixed trailer line
        // and the store link.
        String shareText = title + "\n\n" + content + 
                          "\n\nPataje pa Bib Kreyol\n" +
                          "https://play.google.com/store/apps/details?id=com.exampledev.bibkreyol";

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser_title)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_text_to_share, Toast.LENGTH_SHORT).show();
        }
    }

    public void handleDonationPaypal(View view) {
        // Each of these handlers opens a fixed web address with ACTION_VIEW, and whichever app
        // handles the link opens it.
        Intent paypalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID&source=url"));
        startActivity(paypalIntent);
    }

    public void handleDonationCashApp(View view) {
        Intent cashIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cash.app/$exampledev"));
        startActivity(cashIntent);
    }

    public void handleGoogleReview(View view) {
        Intent reviewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.bibkreyol&hl=en_US&gl=US"));
        startActivity(reviewIntent);
    }

    public void handleContactInstagram(View view) {
        Intent contactInstagram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampledev/"));
        startActivity(contactInstagram);
    }

    public void handleContactFacebook(View view) {
        Intent contactFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampledev-page"));
        startActivity(contactFacebook);
    }

    public void handleContactTiktok(View view) {
        Intent contactTiktok = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@exampledev?is_from_webapp=1&sender_device=pc"));
        startActivity(contactTiktok);
    }

    public void handleAddShowing(View view) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Loads one interstitial with a fresh request. The result goes to InterstitialAdCallback,
        // which holds this activity.
        InterstitialHandle.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest(builder), new InterstitialAdCallback(this));
    }

    /**
     * Order matters here. The panels switch first. The fields are set before updateVerseDisplay,
     * because it reads them. isReading is set after the content is drawn. The FAB listeners are
     * replaced on every call, using codes 2 and 3.
     */
    public final void showChapter(int bookIndex, int chapter, String verseName) {
        if (readerPanel != null) {
            readerPanel.setVisibility(View.VISIBLE);
            readerPanel.setScrollbarFadingEnabled(false);
            readerPanel.setVerticalScrollBarEnabled(true);
            // Scrolls back to the top so that a newly opened chapter starts at its first verse.
            readerPanel.scrollTo(0, 0);
        }
        if (homeFragmentContainer != null) homeFragmentContainer.setVisibility(View.GONE);
        if (navigationPanel != null) navigationPanel.setVisibility(View.VISIBLE);

        currentBookIndex = bookIndex;
        currentChapter = chapter;
        updateVerseDisplay(verseName);
        isReading = true;
        if (previousChapterFab != null) {
            previousChapterFab.setOnClickListener(new NavigationClickListener(this, 2));
            previousChapterFab.setVisibility(View.VISIBLE);
        }
        if (nextChapterFab != null) {
            nextChapterFab.setOnClickListener(new NavigationClickListener(this, 3));
            nextChapterFab.setVisibility(View.VISIBLE);
        }
    }
}
