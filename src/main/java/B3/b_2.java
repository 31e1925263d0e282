package B3;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.bible.UsernameFragment;
import app.bible.VerseConfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Listener whose kind says what b is: 0 continues a document write and returns the written
 * reference b; 18 completes the remote-config fetch of the VerseConfig b; 19 observes the name
 * for the UsernameFragment b. Kinds 1 and 2 are the book list's ItemAdapter listeners and only
 * carry b.
 */
public final class b_2 implements Continuation, OnCompleteListener, Observer {
    public final Object b;
    public final int kind;

    public b_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    /**
     * Kind 0: the write's failure is rethrown, so the continued task fails with the same exception.
     */
    @Override
    public final Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            Exception exc = task.getException();
            throw exc != null ? exc : new Exception("Write was cancelled");
        }
        return this.b;
    }

    /**
     * Kind 18: makes the fetched values readable and copies them into VerseConfig's fields.
     */
    @Override
    public final void onComplete(Task task) {
        VerseConfig config = (VerseConfig) this.b;
        if (!task.isSuccessful()) {
            Exception exc = task.getException();
            Log.e("RemoteService", "Remote config fetch failed: " + (exc != null ? exc.getMessage() : "Unknown error"));
            return;
        }
        Y3.a_2 remoteConfig = (Y3.a_2) config.owner;
        boolean updated = remoteConfig.activate();
        Log.d("RemoteService", "Remote config fetched and activated, updated: " + updated);
        VerseConfig.verseName = remoteConfig.getString("VerseName");
        VerseConfig.message = remoteConfig.getString("Message");
        VerseConfig.sponsors = remoteConfig.getString("Sponsors");
        Log.d("RemoteService", "VerseName: " + VerseConfig.verseName + ", Message: " + VerseConfig.message + ", Sponsors: " + VerseConfig.sponsors);
        VerseConfig.parseVerseName();
    }

    /**
     * Kind 19: shows the current name in the username form.
     */
    @Override
    public final void onChanged(Object value) {
        ((UsernameFragment) this.b).infoText.setText((String) value);
    }
}
