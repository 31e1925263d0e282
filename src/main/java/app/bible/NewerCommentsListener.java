/*
 * Adapts the one-document query from loadComments to NewerCommentsCallback. A failure is forwarded
 * as is; a snapshot becomes true when it holds a comment newer than the last fetch, and false when
 * it is empty.
 */
package app.bible;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;

public final class NewerCommentsListener implements OnSuccessListener, OnFailureListener {
    public final NewerCommentsCallback callback;

    public NewerCommentsListener(NewerCommentsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exc) {
        this.callback.onFailure(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        Boolean valueOf = Boolean.valueOf(!snapshot.isEmpty());
        this.callback.onSuccess(valueOf);
    }
}
