// Stand-in for Firebase Authentication's FirebaseAuth (the sign-in service cannot be reached):
// anonymous sign-in gives a new random uid; results and auth state arrive on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** The current user, null until signed in. */
    private volatile FirebaseUser currentUser;
    /** Listeners told after every sign-in. */
    public final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    /** Runs commands on the main thread. */
    public final Executor mainThreadExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    private TaskCompletionSource<AuthResult> pending;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Anonymous sign-in with a new random uid. A sign-in asked for while one is under way shares
     * its result.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (pending != null) {
            return pending.getTask();
        }
        // Unlike Firebase, which returns an anonymous user already signed in, each finished
        // sign-in here makes a new uid.
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        pending = source;
        AnonymousUser user = new AnonymousUser(UUID.randomUUID().toString());
        mainThreadExecutor.execute(() -> {
            synchronized (this) {
                currentUser = user;
                pending = null;
            }
            for (AuthStateListener listener : authStateListeners) {
                listener.onAuthStateChanged(this);
            }
            source.setResult(new AuthResult());
        });
        return source.getTask();
    }
}
