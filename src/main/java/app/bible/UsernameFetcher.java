/*
 * Listens to the current user's document and posts a display name to the repository's
 * usernameState on every event. A read error, a missing document, or a null or empty username
 * field each post "Anonymous" with its own log line, so observers receive a value for each event.
 */
package app.bible;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class UsernameFetcher implements EventListener {
    public final CloudDatabaseManager repository;

    public UsernameFetcher(CloudDatabaseManager repository) {
        this.repository = repository;
    }

    @Override
    public final void onEvent(Object result, FirebaseFirestoreException error) {
        CloudDatabaseManager repo = repository;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
        
        androidx.lifecycle.MutableLiveData usernameState = repo.usernameState;
        
        if (error != null) {
            String errorString = error.getMessage() != null ? 
                error.getMessage() : "Unknown error";
            Log.e("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Error fetching username: " + errorString);
            usernameState.postValue("Anonymous");
            return;
        }
		
        // doc is null when the snapshot refers to a document that does not exist.
        if (documentSnapshot != null && documentSnapshot.doc != null) {
            String username = documentSnapshot.getString("username");
            
            Log.d("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Username fetched: " + username);
            
            // Only null and the empty string fall back, so a name made of spaces is posted as it
            // is.
            if (username != null && !username.isEmpty()) {
                usernameState.postValue(username);
                Log.d("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Setting username to: " + username);
            } else {
                usernameState.postValue("Anonymous");
                Log.d("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Username was null/empty, using default");
            }
        } else {
            Log.d("CloudDatabaseManager", "fetchUsernameFromUsersCollection: No user document found, using Anonymous");
            usernameState.postValue("Anonymous");
        }
    }
}
