// Stand-in for a material text field end-icon delegate that no job reaches: holds values only.
package endicon;

public class ClearTextDelegate {
    public void animateIcon(boolean show) {
    }
}
