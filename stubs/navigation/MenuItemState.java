// Stand-in for a piece of material's NavigationView menu presenter that no job reaches: holds values only.
package navigation;

public class MenuItemState {
}
