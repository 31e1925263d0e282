// Stand-in for a piece of Cloud Firestore's remote store that no job reaches: holds values only.
package remote;

public class OnlineTracker {
    public Object timer;
    public int state;

    public void logWarning(String message) {
    }

    public void setState(int state) {
        this.state = state;
    }
}
