// Stand-in for a material text field end-icon delegate that no job reaches: holds values only.
package X2;

public class j_2 {
    public void u() {
    }
}
