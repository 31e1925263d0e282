// Stand-in for a piece of material's side sheet settling that no job reaches: holds values only.
package sheet;

public class SettleTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
