// Stand-in for Cloud Firestore (client provider): holds the in-memory client.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;

public final class FirestoreClientProvider {
    public final FirestoreClient firestoreClient;

    public FirestoreClientProvider(FirestoreClient firestoreClient) {
        this.firestoreClient = firestoreClient;
    }

    /** Ensures the client is started; the in-memory client needs no start-up. */
    public void ensureClientConfigured() {
    }
}
