// Stand-in for a material text field end-icon delegate that no job reaches: holds values only.
package X2;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
