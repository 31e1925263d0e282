package app.bible;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Kind 13 logs a successful anonymous sign-in, kind 14 its failure; kind 21 continues a
 * remote-config fetch with a finished task whose result is null.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener, SuccessContinuation {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("CloudDatabaseManager", "attemptAnonymousSignIn: Anonymous sign-in successful");
    }

    @Override
    public final void onFailure(Exception exc) {
        // exc may be null; a fixed text is logged in its place.
        Log.e("CloudDatabaseManager", "attemptAnonymousSignIn: Anonymous sign-in failed: " + (exc != null ? exc.getMessage() : "Unknown error"));
    }

    @Override
    public final Task then(Object result) {
        // The fetch result is dropped; the continued task only signals completion.
        return Tasks.forResult(null);
    }
}
