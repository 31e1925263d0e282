// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package store;

public class CompositeHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public CompositeHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public void recalculateOverlays(Object documents) {
    }

    public void markDone() {
    }
}
