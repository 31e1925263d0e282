// Stand-in for a piece of Cloud Firestore's sync engine that no job reaches: holds values only.
package sync;

public class StreamCallback {
    public Object stream;
}
