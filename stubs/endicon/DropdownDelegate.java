// Stand-in for a material text field end-icon delegate that no job reaches: holds values only.
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupDirty;

    public void setIconChecked(boolean checked) {
    }

    public void showHideDropdown() {
    }
}
