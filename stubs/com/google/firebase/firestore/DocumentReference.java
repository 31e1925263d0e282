// Stand-in for Cloud Firestore (document reference): one document's key in one Firestore; sets the document and listens to it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.util.Preconditions;

import java.util.Collections;
import java.util.Map;

public final class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public String getId() {
        return key.path.getLastSegment();
    }

    /** Replaces the document by data; the task's result is null. */
    public final Task set(Map data) {
        Preconditions.checkNotNull(data, "Provided data must not be null.");
        firestore.clientProvider.ensureClientConfigured();
        Mutation set = new Mutation(key, firestore.userDataReader.parseSetData(data), null, new Precondition(null, null), Collections.emptyList());
        return firestore.clientProvider.firestoreClient.write(Collections.singletonList(set));
    }

    /** Adds a snapshot listener (DocumentSnapshot results) told now and after every write that changes the document. */
    public final void addSnapshotListener(EventListener listener) {
        Preconditions.checkNotNull(listener, "Provided EventListener must not be null.");
        firestore.clientProvider.ensureClientConfigured();
        firestore.clientProvider.firestoreClient.listen(key, firestore.callbackExecutor, listener, firestore);
    }
}
