// Stand-in for Cloud Firestore's timer ids that no job reaches.
package async;

public enum TimerKind {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    HEALTH_CHECK_TIMEOUT
}
