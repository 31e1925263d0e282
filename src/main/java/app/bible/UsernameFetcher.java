package app.bible;

import android.util.Log;

/**
 * Loads the current user's name into the repository's live state. Errors, a missing document, and
 * empty names all publish "Anonymous".
 */
public final class UsernameFetcher implements B3.h_2 {
    public final CloudDatabaseManager repository;

    public UsernameFetcher(CloudDatabaseManager repository) {
        this.repository = repository;
    }

    @Override
    public final void a(Object result, B3.s_2 error) {
        CloudDatabaseManager repo = repository;
        B3.g documentSnapshot = (B3.g) result;
        
        androidx.lifecycle.MutableLiveData usernameState = repo.usernameState;
        
        if (error != null) {
            String errorString = error.getMessage() != null ? 
                error.getMessage() : "Unknown error";
            Log.e("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Error fetching username: " + errorString);
            usernameState.postValue("Anonymous");
            return;
        }
		
        if (documentSnapshot != null && documentSnapshot.c != null) {
            String username = documentSnapshot.c("username");
            
            Log.d("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Username fetched: " + username);
            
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
