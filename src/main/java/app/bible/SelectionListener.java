/*
 * Applies a choice from the font dropdowns of the main activity: kind 0 picks a text size and
 * other kinds pick a font family. Each stores the choice on the activity and applies it to the
 * verse text view when that view exists.
 */
package app.bible;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bribetra.bibkreyol.MainActivity;

public final class SelectionListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final MainActivity activity;

    public SelectionListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                float[] fontSizes = MainActivity.FONT_SIZES;
                // The clicked position indexes FONT_SIZES directly, so the dropdown list must be
                // in the same order as that array; SetupListener builds it from FONT_SIZE_NAMES.
                mainActivity.fontSize = MainActivity.FONT_SIZES[i];
                TextView textView = mainActivity.verseTextView;
                if (textView != null) {
                    textView.setTextSize(mainActivity.fontSize);
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                float[] fontSizes2 = MainActivity.FONT_SIZES;
                String familyName = MainActivity.FONT_FAMILY_NAMES[i];
                // The index is stored even when the view is missing, so SetupListener shows this
                // family the next time the drawer opens.
                mainActivity2.fontFamilyIndex = i;
                if (mainActivity2.verseTextView != null) {
                    // Family names are matched as exact strings, and any name not listed falls
                    // back to the default typeface.
                    switch (familyName) {
                        case "Sans Serif":
                            mainActivity2.verseTextView.setTypeface(Typeface.SANS_SERIF);
                            return;
                        case "Serif":
                            mainActivity2.verseTextView.setTypeface(Typeface.SERIF);
                            return;
                        case "Monospace":
                            mainActivity2.verseTextView.setTypeface(Typeface.MONOSPACE);
                            return;
                        default:
                            mainActivity2.verseTextView.setTypeface(Typeface.DEFAULT);
                            return;
                    }
                }
                return;
        }
    }
}
