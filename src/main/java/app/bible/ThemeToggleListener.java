/*
 * Reacts to two switches on the main activity: one saves the language choice and restarts the
 * activity, and the other repaints the panels, drawer and verse title in dark or light colours.
 * The kind passed at construction selects the behaviour, and for both the target must be a
 * MainActivity.
 */
package app.bible;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bribetra.bibkreyol.MainActivity;
import com.bribetra.bibkreyol.R;

/**
 * Kind 0 switches language, kind 1 switches light or dark colours, other kinds do nothing (the
 * chip listener they forwarded to is private in the published material).
 */
public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ThemeToggleListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                float[] fontSizes = MainActivity.FONT_SIZES;
                // Checked stores "ht" and unchecked stores "en" under the language key in
                // app_prefs.
                mainActivity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("language", isChecked ? "ht" : "en").apply();
                // A new MainActivity is started and the current one finished, so the screen is
                // rebuilt in a fresh instance after the choice is saved.
                mainActivity.startActivity(new Intent(mainActivity, MainActivity.class));
                mainActivity.finish();
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                float[] fontSizes2 = MainActivity.FONT_SIZES;
                // Text and card colours are fixed per theme, and the same pair goes to both
                // containers so the panels and drawer match.
                int darkText = Color.parseColor("#A9B7C6");
                int darkCard = Color.parseColor("#3C3F41");
                int lightText = Color.parseColor("#212F3D");
                int lightCard = Color.parseColor("#FFFFFF");
                // Checked means dark: it sets the background, then the card drawable, then the
                // recursive text and card colours, then the title.
                if (isChecked) {
                    mainActivity2.setPanelBackgroundColor(Color.parseColor("#2B2B2B"));
                    mainActivity2.setCardBackgrounds(ContextCompat.getDrawable(mainActivity2, R.drawable.card_background_dark));
                    MainActivity.applyColorsRecursively(mainActivity2.findViewById(R.id.panels_container), darkText, darkCard);
                    MainActivity.applyColorsRecursively(mainActivity2.findViewById(R.id.drawer_content), darkText, darkCard);
                    // The title view gets the text colour separately and is skipped when it is
                    // null.
                    TextView textView = mainActivity2.verseTitleView;
                    if (textView != null) {
                        textView.setTextColor(darkText);
                        return;
                    }
                    return;
                }
                // Unchecked runs the same steps with the light palette.
                mainActivity2.setPanelBackgroundColor(Color.parseColor("#EEEEEE"));
                mainActivity2.setCardBackgrounds(ContextCompat.getDrawable(mainActivity2, R.drawable.card_background_light));
                MainActivity.applyColorsRecursively(mainActivity2.findViewById(R.id.panels_container), lightText, lightCard);
                MainActivity.applyColorsRecursively(mainActivity2.findViewById(R.id.drawer_content), lightText, lightCard);
                TextView textView2 = mainActivity2.verseTitleView;
                if (textView2 != null) {
                    textView2.setTextColor(lightText);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
