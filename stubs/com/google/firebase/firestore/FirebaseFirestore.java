// Stand-in for Cloud Firestore (the database): collections and transactions over the in-memory client.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Preconditions;

import java.util.concurrent.Executor;

public final class FirebaseFirestore {
    public final FirestoreClientProvider clientProvider;
    public final UserDataReader userDataReader = new UserDataReader();
    /** The executor document listeners are told on (the main thread). */
    public final Executor callbackExecutor;

    private FirebaseFirestore(Executor callbackExecutor, FirestoreClient store) {
        this.callbackExecutor = callbackExecutor;
        this.clientProvider = new FirestoreClientProvider(store);
    }

    /** A new instance over the store; the app, context and database id identify it and need no use here. */
    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, String databaseId, Executor listenerExecutor, FirestoreClient store) {
        return new FirebaseFirestore(listenerExecutor, store);
    }

    public CollectionReference collection(String collectionPath) {
        Preconditions.checkNotNull(collectionPath, "Provided collection path must not be null.");
        return new CollectionReference(collectionPath, this);
    }

    /** Runs the function as a transaction; the task's result is the function's result. */
    public Task runTransaction(Transaction.Function function) {
        clientProvider.ensureClientConfigured();
        // Runs the function once, here; Firestore runs it in the background and may retry it.
        return clientProvider.firestoreClient.transact(this, function);
    }
}
