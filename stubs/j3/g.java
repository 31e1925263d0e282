// Stand-in for the Firebase app (FirebaseApp) and its component registry (the SDK is not served
// here): one default app that keeps the application context and hands out shared components.
package j3;

import android.content.Context;

public final class g {
    private static final g DEFAULT = new g();

    /** The application context kept by h(context); read by the remote config fetch. */
    public Context a;
    private com.google.firebase.firestore.FirestoreMultiDbComponent firestore;
    private Y3.h_2 remoteConfig;

    /** Keeps the application context. */
    public static void h(Context context) {
        DEFAULT.a = context.getApplicationContext();
    }

    /** The default app; it exists from process start, as the real one initializes itself then. */
    public static g d() {
        return DEFAULT;
    }

    /** The shared component of the given class. */
    public synchronized Object b(Class cls) {
        if (cls == com.google.firebase.firestore.FirestoreMultiDbComponent.class) {
            if (firestore == null) {
                firestore = new com.google.firebase.firestore.FirestoreMultiDbComponent();
            }
            return firestore;
        }
        if (cls == Y3.h_2.class) {
            if (remoteConfig == null) {
                remoteConfig = new Y3.h_2();
            }
            return remoteConfig;
        }
        throw new IllegalArgumentException("No component " + cls.getName());
    }
}
