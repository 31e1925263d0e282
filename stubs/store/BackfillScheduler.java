// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package store;

public class BackfillScheduler {
    public Object backfiller;
    public Object queue;
}
