// Stand-in for a material text field end-icon delegate that no job reaches: holds values only.
package endicon;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void animateIcon(boolean show) {
    }

    public void refreshIconState() {
    }
}
