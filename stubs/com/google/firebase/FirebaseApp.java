// Stand-in for the Firebase app (FirebaseApp) and its component registry (the SDK is not served
// here): one default app that keeps the application context and hands out shared components.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /** The application context kept by initializeApp; read by the remote config fetch. */
    public Context applicationContext;
    private FirestoreMultiDbComponent firestore;
    private RemoteConfigComponent remoteConfig;

    /** Keeps the application context. */
    public static void initializeApp(Context context) {
        // Firebase also reads options from resources and returns the app; this only keeps the
        // context.
        DEFAULT.applicationContext = context.getApplicationContext();
    }

    /** The default app; it exists from process start, as the real one initializes itself then. */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** The shared component of the given class. */
    public synchronized Object get(Class cls) {
        if (cls == FirestoreMultiDbComponent.class) {
            if (firestore == null) {
                firestore = new FirestoreMultiDbComponent();
            }
            return firestore;
        }
        if (cls == RemoteConfigComponent.class) {
            if (remoteConfig == null) {
                remoteConfig = new RemoteConfigComponent();
            }
            return remoteConfig;
        }
        throw new IllegalArgumentException("No component " + cls.getName());
    }
}
