package app.bible;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Listener whose kind says what target is: 0 continues a document write and returns the written
 * reference target; 18 completes the remote-config fetch of the VerseConfig target; 19 observes
 * the name for the UsernameFragment target. Kinds 1 and 2 are the book list's ItemAdapter
 * listeners and only carry target.
 */
public final class TargetListener implements Continuation, OnCompleteListener, Observer {
    public final Object target;
    public final int kind;

    public TargetListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 0: the write's failure is rethrown, so the continued task fails with the same exception.
     */
    @Override
    public final Object then(Task task) throws Exception {
        // A cancelled task carries no exception, so one is created to keep the continued task
        // failed.
        if (!task.isSuccessful()) {
            Exception exc = task.getException();
            throw exc != null ? exc : new Exception("Write was cancelled");
        }
        // target is the reference given at construction, so the continued task yields the written
        // document.
        return this.target;
    }

    /**
     * Kind 18: makes the fetched values readable and copies them into VerseConfig's fields.
     */
    @Override
    public final void onComplete(Task task) {
        VerseConfig config = (VerseConfig) this.target;
        // On failure VerseConfig keeps whatever values it had before.
        if (!task.isSuccessful()) {
            Exception exc = task.getException();
            Log.e("RemoteService", "Remote config fetch failed: " + (exc != null ? exc.getMessage() : "Unknown error"));
            return;
        }
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) config.owner;
        // activate must come before getString, which returns only activated values.
        boolean updated = remoteConfig.activate();
        Log.d("RemoteService", "Remote config fetched and activated, updated: " + updated);
        VerseConfig.verseName = remoteConfig.getString("VerseName");
        VerseConfig.message = remoteConfig.getString("Message");
        VerseConfig.sponsors = remoteConfig.getString("Sponsors");
        Log.d("RemoteService", "VerseName: " + VerseConfig.verseName + ", Message: " + VerseConfig.message + ", Sponsors: " + VerseConfig.sponsors);
        // Runs after all three fields are set, because it parses the new verseName.
        VerseConfig.parseVerseName();
    }

    /**
     * Kind 19: shows the current name in the username form.
     */
    @Override
    public final void onChanged(Object value) {
        ((UsernameFragment) this.target).infoText.setText((String) value);
    }
}
