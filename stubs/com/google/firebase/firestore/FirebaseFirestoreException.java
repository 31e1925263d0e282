// Stand-in for Cloud Firestore (FirebaseFirestoreException): a failed write or read.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
