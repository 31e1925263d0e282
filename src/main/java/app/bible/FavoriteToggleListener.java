/*
 * Adds or removes the shown verse text in the favourites string set kept in the app_prefs
 * preferences when a switch is toggled, and confirms each change with a toast.
 */
package app.bible;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.bribetra.bibkreyol.MainActivity;
import com.bribetra.bibkreyol.R;

import java.util.HashSet;
import java.util.Set;

public final class FavoriteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final CharSequence verseText;

    public FavoriteToggleListener(MainActivity activity, CharSequence charSequence) {
        this.activity = activity;
        this.verseText = charSequence;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CharSequence charSequence = this.verseText;
        float[] fontSizes = MainActivity.FONT_SIZES;
        MainActivity mainActivity = this.activity;
        // A null verse text means nothing is loaded; the stored set stays unchanged and only a
        // toast is shown.
        if (charSequence == null) {
            Toast.makeText(mainActivity, "Verse not loaded yet", Toast.LENGTH_SHORT).show();
            return;
        }
        Set<String> stringSet = mainActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getStringSet("favorites", new HashSet());
        // The set is copied because the instance returned by getStringSet must not be modified;
        // the copy is what gets saved.
        HashSet hashSet = new HashSet(stringSet);
        if (isChecked) {
            hashSet.add(String.valueOf(charSequence));
            Toast.makeText(mainActivity, mainActivity.getString(R.string.added_to_favorites), Toast.LENGTH_SHORT).show();
        } else {
            hashSet.remove(String.valueOf(charSequence));
            Toast.makeText(mainActivity, mainActivity.getString(R.string.removed_from_favorites), Toast.LENGTH_SHORT).show();
        }
        // The whole set replaces the old one under the same key, and apply writes it
        // asynchronously.
        mainActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putStringSet("favorites", hashSet).apply();
    }
}
