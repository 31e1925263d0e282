// Stand-in for Cloud Firestore (query snapshot): the view snapshot of a query in one Firestore.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.Document;

import java.util.ArrayList;
import java.util.List;

public final class QuerySnapshot {
    public final Query originalQuery;
    public final ViewSnapshot snapshot;
    public final FirebaseFirestore firestore;

    public QuerySnapshot(Query originalQuery, ViewSnapshot snapshot, FirebaseFirestore firestore) {
        this.originalQuery = originalQuery;
        this.snapshot = snapshot;
        this.firestore = firestore;
    }

    public boolean isEmpty() {
        return snapshot.documents.keyIndex.isEmpty();
    }

    /** The documents as QueryDocumentSnapshots, in query order. */
    public List getDocuments() {
        ArrayList out = new ArrayList();
        for (Object item : snapshot.documents.sortedSet) {
            Document document = (Document) item;
            out.add(new QueryDocumentSnapshot(firestore, document.key, document, snapshot.isFromCache, snapshot.mutatedKeys.contains(document.key)));
        }
        return out;
    }
}
