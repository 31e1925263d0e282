// Stand-in for a material text field end-icon delegate that no job reaches: holds values only.
package endicon;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
