// Stand-in for a piece of the fragment library's host activity that no job reaches: does nothing.
package androidx.fragment.app;

public class t_2 {
    public void invalidateOptionsMenu() {
    }
}
