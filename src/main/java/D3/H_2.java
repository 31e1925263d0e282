package D3;

import android.view.MenuItem;

import com.bribetra.bibkreyol.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

import navigation.NavigationManager;

/**
 * The main screen's bottom bar listener (kind 8): every item shows its panel through the
 * navigation manager and is accepted, so the bar marks it selected.
 */
public final class H_2 implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final NavigationManager manager;
    public final MainActivity activity;

    public H_2(int kind, NavigationManager manager, MainActivity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch (this.kind) {
            default:
                this.manager.showPanel(item.getItemId());
                return true;
        }
    }
}
