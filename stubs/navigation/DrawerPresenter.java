// Stand-in for a piece of material's NavigationView menu presenter that no job reaches: holds values only.
package navigation;

import com.google.android.material.navigation.NavigationView;

public class DrawerPresenter {
    public void update(MenuItemState state, NavigationView view, boolean animate) {
    }
}
