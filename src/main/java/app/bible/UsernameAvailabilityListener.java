/*
 * Carries the two later steps of updateUsername. Mode 1 receives the result of the query for users
 * who already hold the name. A non-empty result fails with a fixed message, even when the only
 * match is the caller's own document; an empty one sets users/<uid> to the name and the current
 * time. Mode 0 runs after that write: it queries the caller's comments by userId and passes them,
 * with the new name, to FirestoreCallback mode 1. A failure at either step goes to
 * ErrorForwardingListener.
 */
package app.bible;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Date;
import java.util.HashMap;

public final class UsernameAvailabilityListener implements OnSuccessListener {
    public final int mode;
    public final CloudDatabaseManager manager;
    public final FirebaseUser user;
    public final String username;
    public final ResultCallback callback;

    /**
     * The two constructors differ only in parameter order, and that order picks the mode: callback
     * before name gives mode 1, and user first gives mode 0.
     */
    public UsernameAvailabilityListener(CloudDatabaseManager cloudDatabaseManager, ResultCallback resultCallback, String str, FirebaseUser user) {
        this.mode = 1;
        this.manager = cloudDatabaseManager;
        this.callback = resultCallback;
        this.username = str;
        this.user = user;
    }

    public UsernameAvailabilityListener(CloudDatabaseManager cloudDatabaseManager, FirebaseUser user, String str, ResultCallback resultCallback) {
        this.mode = 0;
        this.manager = cloudDatabaseManager;
        this.user = user;
        this.username = str;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                Void result = (Void) obj;
                CloudDatabaseManager cloudDatabaseManager = this.manager;
                cloudDatabaseManager.getClass();
                String userId = this.user.getUid();
                ResultCallback resultCallback = this.callback;
                cloudDatabaseManager.firestore.collection("comments").whereEqualTo("userId", userId).get().addOnSuccessListener(new FirestoreCallback(cloudDatabaseManager, this.username, resultCallback, 1)).addOnFailureListener(new ErrorForwardingListener(resultCallback, 4));
                return;
            default:
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                CloudDatabaseManager databaseManager = this.manager;
                databaseManager.getClass();
                boolean isEmpty = snapshot.isEmpty();
                ResultCallback resultHandler = this.callback;
                if (!isEmpty) {
                    resultHandler.onFailure(new Exception("Non itilizatè sa deja itilize"));
                    return;
                }
                HashMap hashMap = new HashMap();
                String newUsername = this.username;
                hashMap.put("username", newUsername);
                hashMap.put("updatedAt", new Date());
                // set replaces the whole users document with these two fields.
                databaseManager.firestore.collection("users").document(this.user.getUid()).set(hashMap).addOnSuccessListener(new UsernameAvailabilityListener(databaseManager, this.user, newUsername, resultHandler)).addOnFailureListener(new ErrorForwardingListener(resultHandler, 0));
                return;
        }
    }
}
