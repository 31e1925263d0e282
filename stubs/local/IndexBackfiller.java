// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package local;

public class IndexBackfiller {
    public static long backfillDelayMs;
    public SqlPersistence persistence;
}
