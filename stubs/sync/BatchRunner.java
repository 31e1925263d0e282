// Stand-in for a piece of Cloud Firestore's sync engine that no job reaches: holds values only.
package sync;

public class BatchRunner {
    public Object remote;
    public Object function;
    public Object queue;
}
