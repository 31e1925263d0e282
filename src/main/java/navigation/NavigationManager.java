package navigation;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribetra.bibkreyol.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Switches the main screen's four panels for the bottom bar: home shows center_panel (book list
 * and reader), daily verse header_panel, settings side_panel and more footer_panel. Exactly one
 * panel is visible, and the page title and the bar's checked item follow it. MainActivity assigns
 * the view fields before init is called; a null view is skipped.
 */
public final class NavigationManager {
    public TextView verseTitleView;
    public TextView pageTitleView;
    public View centerPanel;
    public View headerPanel;
    public View footerPanel;
    public View sidePanel;
    public View bottomNavigation;
    public LinearLayout fontSizeButtons;

    /**
     * Starts on home, so exactly one panel is visible and the home title is set before any tap.
     */
    public final void init() {
        showPanel(R.id.nav_home);
    }

    /**
     * Returns to the home panel, so that a chapter opened from another panel is seen.
     */
    public final void close() {
        showPanel(R.id.nav_home);
    }

    /**
     * Any id other than the three other items shows the home panel.
     */
    public final void showPanel(int menuItemId) {
        View shownPanel;
        int titleId;
        if (menuItemId == R.id.nav_daily_verse) {
            shownPanel = headerPanel;
            titleId = R.string.title_daily_verse;
        } else if (menuItemId == R.id.nav_settings) {
            shownPanel = sidePanel;
            titleId = R.string.title_settings;
        } else if (menuItemId == R.id.nav_more) {
            shownPanel = footerPanel;
            titleId = R.string.title_more;
        } else {
            // The unknown id is replaced so that the bar checks the home item, which matches the
            // panel shown.
            menuItemId = R.id.nav_home;
            shownPanel = centerPanel;
            titleId = R.string.title_home;
        }
        // Every panel is set, not only the shown one, so the panel shown before gets hidden. If
        // shownPanel is null because its field was never assigned, all four end up GONE.
        setShown(centerPanel, shownPanel);
        setShown(headerPanel, shownPanel);
        setShown(sidePanel, shownPanel);
        setShown(footerPanel, shownPanel);
        if (pageTitleView != null) {
            pageTitleView.setText(titleId);
        }
        // instanceof is false for null, so an unassigned bottomNavigation is skipped.
        if (bottomNavigation instanceof BottomNavigationView) {
            // Checking the menu item marks it selected without calling the bar's listener again.
            MenuItem item = ((BottomNavigationView) bottomNavigation).getMenu().findItem(menuItemId);
            if (item != null) {
                item.setChecked(true);
            }
        }
    }

    private static void setShown(View panel, View shownPanel) {
        if (panel != null) {
            // Matching is by identity. GONE rather than INVISIBLE means hidden panels take no
            // layout space.
            panel.setVisibility(panel == shownPanel ? View.VISIBLE : View.GONE);
        }
    }
}
