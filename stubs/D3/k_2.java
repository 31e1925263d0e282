// Stand-in for Cloud Firestore (filter operator): the two comparisons the app queries with.
package D3;

public enum k_2 {
    EQUAL,
    GREATER_THAN
}
