/*
 * Rebuilds the settings drawer controls on every open from the main activity's font size, font
 * family index and verse title, plus the favourites set in preferences. Each control gets a fresh
 * listener that writes changes back: SelectionListener for the two dropdowns and
 * FavoriteToggleListener for the switch. A control missing from the layout is skipped.
 */
package app.bible;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bribetra.bibkreyol.MainActivity;
import com.bribetra.bibkreyol.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Fills the settings drawer with the current font size, family and favourite state each time it
 * opens.
 */
public final class SetupListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public SetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened(View view) {
        boolean isFavorite = false;
        MainActivity mainActivity = this.activity;
        float[] fontSizes = MainActivity.FONT_SIZES;
        MaterialAutoCompleteTextView autoComplete = mainActivity.findViewById(R.id.font_size_dropdown);
        if (autoComplete != null) {
            autoComplete.setAdapter(new ArrayAdapter(mainActivity, android.R.layout.simple_dropdown_item_1line, MainActivity.FONT_SIZE_NAMES));
            // Falls back to the middle size when the current size is not in the list
            int selected = 2;
            int index = 0;
            // Scans the first five FONT_SIZES entries for one exactly equal to the activity's
            // size; if fontSize equals FONT_SIZES[3], entry 3 is shown.
            while (true) {
                if (index < 5) {
                    if (MainActivity.FONT_SIZES[index] == mainActivity.fontSize) {
                        selected = index;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            // Passing false to setText keeps the dropdown from filtering its list down to the
            // shown text.
            autoComplete.setText(MainActivity.FONT_SIZE_NAMES[selected], false);
            autoComplete.setOnItemClickListener(new SelectionListener(mainActivity, 0));
        }
        MaterialAutoCompleteTextView autoComplete2 = mainActivity.findViewById(R.id.font_family_dropdown);
        if (autoComplete2 != null) {
            autoComplete2.setAdapter(new ArrayAdapter(mainActivity, android.R.layout.simple_dropdown_item_1line, MainActivity.FONT_FAMILY_NAMES));
            // fontFamilyIndex must be a valid index into FONT_FAMILY_NAMES.
            autoComplete2.setText(MainActivity.FONT_FAMILY_NAMES[mainActivity.fontFamilyIndex], false);
            autoComplete2.setOnItemClickListener(new SelectionListener(mainActivity, 1));
        }
        SwitchMaterial switchMaterial = mainActivity.findViewById(R.id.favorite_switch);
        if (switchMaterial != null) {
            CharSequence text = mainActivity.verseTitleView.getText();
            // With no title text the switch keeps its current state but still gets a listener,
            // which then only reports that no verse is loaded.
            if (text != null) {
                Set<String> stringSet = mainActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getStringSet("favorites", new HashSet());
                if (stringSet.contains(String.valueOf(text))) {
                    isFavorite = true;
                }
                // The previous chapter's listener must not see this change.
                switchMaterial.setOnCheckedChangeListener(null);
                switchMaterial.setChecked(isFavorite);
            }
            // A new listener is attached on every open so that it carries the title text read now.
            switchMaterial.setOnCheckedChangeListener(new FavoriteToggleListener(mainActivity, text));
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
    }
}
