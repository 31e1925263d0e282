// Stand-in for Cloud Firestore (event listener): gets a snapshot, or an error.
package com.google.firebase.firestore;

public interface EventListener {
    void onEvent(Object value, FirebaseFirestoreException error);
}
