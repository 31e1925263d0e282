/*
 * Relays Firebase sign-in changes to CloudDatabaseManager. It posts whether a user exists to
 * signedInState, then either fetches that user's username or resets the name to Anonymous and
 * starts an anonymous sign-in.
 */
package app.bible;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class AuthStateObserver implements FirebaseAuth.AuthStateListener {
    public final CloudDatabaseManager manager;

    public AuthStateObserver(CloudDatabaseManager cloudDatabaseManager) {
        this.manager = cloudDatabaseManager;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        CloudDatabaseManager cloudDatabaseManager = this.manager;
        cloudDatabaseManager.getClass();
        FirebaseUser user = firebaseAuth.getCurrentUser();
        boolean z = user != null;
        // postValue works from any thread and delivers the value to observers on the main thread.
        cloudDatabaseManager.signedInState.postValue(Boolean.valueOf(z));
        if (z) {
            Log.d("CloudDatabaseManager", "Auth state changed: Signed in with UID " + user.getUid());
            cloudDatabaseManager.fetchUsername(user.getUid());
            return;
        }
        Log.d("CloudDatabaseManager", "Auth state changed: Not signed in");
        cloudDatabaseManager.usernameState.postValue("Anonymous");
        cloudDatabaseManager.attemptAnonymousSignIn();
    }
}
