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
    public volatile p3.l_2 f;
    /** Listeners told after every sign-in. */
    public final List<AuthStateListener> d = new CopyOnWriteArrayList<>();
    /** Runs commands on the main thread. */
    public final Executor u = command -> new Handler(Looper.getMainLooper()).post(command);
    private TaskCompletionSource<q3.y_2> pending;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Anonymous sign-in with a new random uid. A sign-in asked for while one is under way shares
     * its result.
     */
    public synchronized Task<q3.y_2> c() {
        if (pending != null) {
            return pending.getTask();
        }
        TaskCompletionSource<q3.y_2> source = new TaskCompletionSource<>();
        pending = source;
        q3.e_2 user = new q3.e_2(UUID.randomUUID().toString());
        u.execute(() -> {
            synchronized (this) {
                f = user;
                pending = null;
            }
            for (AuthStateListener listener : d) {
                listener.onAuthStateChanged(this);
            }
            source.setResult(new q3.y_2());
        });
        return source.getTask();
    }
}
