// Stand-in for Firebase Authentication's runnable that delivers the current auth state to one
// listener (used when a listener is added).
package com.google.firebase.auth;

public final class AuthStateNotifier implements Runnable {
    public final FirebaseAuth auth;
    public final FirebaseAuth.AuthStateListener listener;

    public AuthStateNotifier(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onAuthStateChanged(this.auth);
    }
}
