// Stand-in for Cloud Firestore (the component the Firebase app hands out): instances by database id, and what FirebaseFirestore.newInstance takes.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Executors;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FirestoreMultiDbComponent {
    public final HashMap instances = new HashMap();
    public final FirebaseApp app = FirebaseApp.getInstance();
    public final Context context = app.applicationContext;
    public final String databaseId = "(default)";
    public final Executor listenerExecutor = Executors.DEFAULT_CALLBACK_EXECUTOR;
    /** The process-wide store. */
    public final FirestoreClient store = new FirestoreClient();
}
