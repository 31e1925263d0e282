// Stand-in for Cloud Firestore (query document snapshot): a snapshot of an existing document in a query result.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

public final class QueryDocumentSnapshot extends DocumentSnapshot {
    public final boolean fromCache;
    public final boolean hasPendingWrites;

    public QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document document, boolean fromCache, boolean hasPendingWrites) {
        super(firestore, key, document);
        this.fromCache = fromCache;
        this.hasPendingWrites = hasPendingWrites;
    }
}
