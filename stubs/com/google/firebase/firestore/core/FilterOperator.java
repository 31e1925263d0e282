// Stand-in for Cloud Firestore (filter operator): the two comparisons the app queries with.
package com.google.firebase.firestore.core;

public enum FilterOperator {
    EQUAL,
    GREATER_THAN
}
