// Stand-in for Firebase Authentication's runnable that delivers the current auth state to one
// listener (used when a listener is added).
package C;

import com.google.firebase.auth.FirebaseAuth;

public final class c implements Runnable {
    public final FirebaseAuth a;
    public final FirebaseAuth.AuthStateListener b;
    public final int kind;

    public c(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener, int kind, boolean unused) {
        this.a = auth;
        this.b = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.b.onAuthStateChanged(this.a);
    }
}
