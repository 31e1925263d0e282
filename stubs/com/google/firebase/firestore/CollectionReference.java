// Stand-in for Cloud Firestore (collection reference): a query over the whole collection that names its documents.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.Preconditions;

import java.util.Collections;

public final class CollectionReference extends Query {
    public CollectionReference(String path, FirebaseFirestore firestore) {
        super(new com.google.firebase.firestore.core.Query(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null), firestore);
    }

    public DocumentReference document(String id) {
        // An empty id passes here; Firestore throws.
        Preconditions.checkNotNull(id, "Provided document path must not be null.");
        return new DocumentReference(new DocumentKey(query.path, id), firestore);
    }
}
