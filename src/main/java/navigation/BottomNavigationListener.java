package navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * The main screen's bottom bar listener: every item shows its panel through the
 * navigation manager and is accepted, so the bar marks it selected.
 */
public final class BottomNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final NavigationManager manager;

    public BottomNavigationListener(NavigationManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        this.manager.showPanel(item.getItemId());
        // Returning true lets the bar mark the tapped item as selected. Returning false would
        // leave the old item marked even though showPanel has already switched panels.
        return true;
    }
}
