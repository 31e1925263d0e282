/*
 * Loads the featured verse and its message from Firebase Remote Config into static fields, and
 * parses a reference such as "2 Korint 8:12" into a zero-based book index, a zero-based chapter
 * index and a verse number. The Context constructor starts the fetch; when no Remote Config
 * instance exists, it stores fallback texts and parses them at once. The two-argument constructor
 * makes a ResultCallback whose mode selects how success or failure is shown to its owner.
 * bookNames maps positions to names, and bookNumberOf maps names to a count per book.
 */
package app.bible;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import app.dispatch.RunnableTask;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchContinuation;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class VerseConfig implements ResultCallback {
    /**
     * Static, so every caller shares the latest stored values; they stay null until set.
     */
    public static String chapterIndex;
    public static String message;
    public static String sponsors;

    public static String verseName;
    public static String verseNumber;
    public static String bookIndex;

    public final int mode;
    /**
     * The Remote Config instance for the Context constructor; otherwise the object the mode
     * expects: CommentViewHolder, ImageButton, CommentDialogFragment or UsernameFragment.
     */
    public final Object owner;

    public VerseConfig(Context context) {
        this.mode = 0;

        Log.d("RemoteService", "Initializing FirebaseApp");
        FirebaseApp.initializeApp(context);
        this.owner = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).getDefault();
        Log.d("RemoteService", "FirebaseRemoteConfig instance obtained");

        if (owner != null) {
            Log.d("RemoteService", "Fetching remote config with cache expiration of 10 seconds");

            // Remote config fetch sent with the base fetch type header
            ConfigFetchHandler fetchHandler = ((FirebaseRemoteConfig) owner).fetchHandler;
            // Copies the handler's custom headers so that adding the fetch-type header leaves the
            // handler's own map unchanged.
            HashMap headers = new HashMap<>(fetchHandler.customHttpHeaders);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task task = fetchHandler.fetchedConfigsCache.get();
            ConfigFetchContinuation fetchContinuation = new ConfigFetchContinuation(fetchHandler, headers);
            // Chain order: read the cached configs, run the fetch continuation on the handler's
            // executor, run TaskListener 21 on success directly on the completing thread, and
            // finally call TargetListener 18 with this instance whether the chain succeeded or
            // failed.
            task.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new TaskListener(21))
                    .addOnCompleteListener(new TargetListener(this, 18));
        } else {
            Log.e("RemoteService", "FirebaseRemoteConfig instance is null");
            // This fallback reference parses to the same values as the parse defaults: book 46,
            // chapter index 7, verse 12.
            verseName = "2 Korint 8:12";
            message = "Frè m' yo, mwen ta renmen nou konnen ki jan Bondye te fè wè...";
            sponsors = "Tcheke net ou";
            Log.d("RemoteService", "Using fallback values due to null remote - VerseName: " + verseName + ", Message: " + message + ", Sponsors: " + sponsors);
            parseVerseName();
        }
    }

    public VerseConfig(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                androidx.fragment.app.Fragment fragment = (CommentDialogFragment) owner;
                // requireActivity throws on a detached fragment, so the UI work is posted only
                // while the fragment is added; otherwise the result is dropped.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new RunnableTask(this, 13));
                }
                break;
            }
            default: {
                androidx.fragment.app.Fragment fragment = (UsernameFragment) owner;
                // Mode 0 and any mode above 3 end up here, including the 4 that the username
                // submit uses; nothing runs if the fragment has no activity.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new RunnableTask(this, 14));
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 1: {
                View likeButton = ((CommentViewHolder) owner).likeButton;
                // Flips the selected state; if the caller flipped it before sending the request,
                // this puts it back.
                likeButton.setSelected(!likeButton.isSelected());
                break;
            }
            case 2: {
                View button = (ImageButton) owner;
                button.setSelected(!button.isSelected());
                break;
            }
            case 3: {
                androidx.fragment.app.Fragment fragment = (CommentDialogFragment) owner;
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new FailureToastTask(11, this, e));
                }
                break;
            }
            default: {
                androidx.fragment.app.Fragment fragment = (UsernameFragment) owner;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new FailureToastTask(14, this, e));
                }
                break;
            }
        }
    }

    /**
     * Returns the count listed for a book name, matched exactly and case-sensitively. Stacked
     * labels share one value: Jan and Jij give 21, Women and 1 Korint give 16, and 1 Pyè and 1 Jan
     * give 5. Any unlisted name returns 1, including Obadya, Filemon, 2 Jan, 3 Jan and Jid from
     * bookNames.
     */
    public static int bookNumberOf(String bookName) {
        switch (bookName) {
            case "Jenèz":  return 50;
            case "Egzòd":  return 40;
            case "Levitik":  return 27;
            case "Nonb":  return 36;
            case "Detewonòm":  return 34;
            case "Jozye":  return 24;
            case "Rit":  return 4;
            case "1 Samyèl":  return 31;
            case "2 Samyèl":  return 24;
            case "1 Wa":  return 22;
            case "2 Wa":  return 25;
            case "1 Kwònik":  return 29;
            case "2 Kwònik":  return 36;
            case "Ezwa":  return 10;
            case "Neemi":  return 13;
            case "Estè":  return 10;
            case "Jòb":  return 42;
            case "Sòm":  return 150;
            case "Pwovèb":  return 31;
            case "Eklezyas":  return 12;
            case "Chante Salomon":  return 8;
            case "Ezayi":  return 66;
            case "Jeremi":  return 52;
            case "Plen":  return 5;
            case "Ezekyèl":  return 48;
            case "Danyèl":  return 12;
            case "Oze":  return 14;
            case "Jowèl":  return 3;
            case "Amòs":  return 9;
            case "Jonas":  return 4;
            case "Mika":  return 7;
            case "Nawoum":  return 3;
            case "Abakouk":  return 3;
            case "Sefanya":  return 3;
            case "Aje":  return 2;
            case "Zakari":  return 14;
            case "Malachi":  return 4;
            case "Matye":  return 28;
            case "Mak":  return 16;
            case "Lik":  return 24;
            case "Jan":
            case "Jij":  return 21;
            case "Travay":  return 28;
            case "Women":
            case "1 Korint":  return 16;
            case "2 Korint":  return 13;
            case "Galat":  return 6;
            case "Efezyen":  return 6;
            case "Filipyen":  return 4;
            case "Kolosyen":  return 4;
            case "1 Tesalonik":  return 5;
            case "2 Tesalonik":  return 3;
            case "1 Timote":  return 6;
            case "2 Timote":  return 4;
            case "Tit":  return 3;
            case "Ebre":  return 13;
            case "Jak":  return 5;
            case "1 Pyè":
            case "1 Jan":  return 5;
            case "2 Pyè":  return 3;
            case "Revelasyon":  return 22;
            default: return 1;
        }
    }

    public static int bookNumberAt(int index) {
        // Looks the name up by zero-based position, and out-of-range indexes give 1; for example,
        // 0 gives Jenèz and 50, while 66 gives 1.
        return (index >= 0 && index < 66) ? bookNumberOf(bookNames[index]) : 1;
    }
    
    /**
     * 66 names in order; a name's position is the book index that parseVerseName stores, for
     * example 2 Korint at 46.
     */
    public static final String[] bookNames = {
        "Jenèz", "Egzòd", "Levitik", "Nonb", "Detewonòm",
        "Jozye", "Jij", "Rit", "1 Samyèl", "2 Samyèl",
        "1 Wa", "2 Wa", "1 Kwònik", "2 Kwònik", "Ezwa",
        "Neemi", "Estè", "Jòb", "Sòm", "Pwovèb",
        "Eklezyas", "Chante Salomon", "Ezayi", "Jeremi", "Plen",
        "Ezekyèl", "Danyèl", "Oze", "Jowèl", "Amòs",
        "Obadya", "Jonas", "Mika", "Nawoum", "Abakouk",
        "Sefanya", "Aje", "Zakari", "Malachi", "Matye",
        "Mak", "Lik", "Jan", "Travay", "Women",
        "1 Korint", "2 Korint", "Galat", "Efezyen", "Filipyen",
        "Kolosyen", "1 Tesalonik", "2 Tesalonik", "1 Timote", "2 Timote",
        "Tit", "Filemon", "Ebre", "Jak", "1 Pyè",
        "2 Pyè", "1 Jan", "2 Jan", "3 Jan", "Jid",
        "Revelasyon"
    };

    /**
     * A null, empty or unsplittable reference resets book, chapter and verse together to the 2
     * Korint 8:12 values; a bad chapter number resets only the chapter.
     */
    public static void parseVerseName() {
        if (verseName == null || verseName.isEmpty()) {
            Log.e("RemoteService", "parseVerseName: VerseName is null or empty, using defaults");
            bookIndex = "46";
            chapterIndex = "7"; 
            verseNumber = "12";
            return;
        }
        
        Log.d("RemoteService", "parseVerseName: Parsing VerseName: " + verseName);
        
        // The lookahead matches only the space before a final digits:digits part, so "1 Jan 3:16"
        // splits into "1 Jan" and "3:16", and a reference without that suffix stays in one part.
        String[] parts = verseName.split(" (?=[0-9]+:[0-9]+$)");
        
        if (parts.length != 2) {
            verseName.split(" (?=[0-9]+: [0-9]+$)");
            Log.e("RemoteService", "parseVerseName: Invalid VerseName format, using defaults");
            bookIndex = "46";
            chapterIndex = "7";
            verseNumber = "12";
            return;
        }
        
        String bookName = parts[0].trim();
        String chapterVersePart = parts[1];
        
        String[] chapterVerse = chapterVersePart.split(":");
        if (chapterVerse.length != 2) {
            Log.e("RemoteService", "parseVerseName: Invalid chapter:verse format, using defaults");
            bookIndex = "46";
            chapterIndex = "7";
            verseNumber = "12";
            return;
        }
        
        try {
            int chapterNum = Integer.parseInt(chapterVerse[0].trim());
            // Stored zero-based, so chapter 8 becomes "7"; a non-numeric chapter falls back to
            // "7", while the verse and book are still parsed.
            chapterIndex = String.valueOf(chapterNum - 1);
            Log.d("RemoteService", "parseVerseName: ChapterIndex: " + chapterIndex);
        } catch (NumberFormatException e) {
            Log.e("RemoteService", "parseVerseName: Failed to parse chapter number, using default: " + e.getMessage());
            chapterIndex = "7";
        }
        // Only trimmed and not checked as a number, so "12a" is stored as given.
        verseNumber = chapterVerse[1].trim();
        Log.d("RemoteService", "parseVerseName: VerseNumber: " + verseNumber);

        int bookNumber = 46; 
        // Names match ignoring case and the first match wins; with no match, the index stays 46.
        for (int i = 0; i < 66; i++) {
            if (bookNames[i].equalsIgnoreCase(bookName)) {
                bookNumber = i;
                Log.d("RemoteService", "getBookIndex: Found book " + bookName + " at index " + bookNumber);
                break;
            }
        }
        // 46 is both the default and the real index of 2 Korint, so this check logs only a true
        // miss.
        if (bookNumber == 46 && !bookNames[46].equalsIgnoreCase(bookName)) {
            Log.e("RemoteService", "getBookIndex: Book " + bookName + " not found, defaulting to index 46 (2 Korint)");
        }
        
        bookIndex = String.valueOf(bookNumber);
        Log.d("RemoteService", "parseVerseName: BookIndex: " + bookIndex);
    }
}
