// Stand-in for Cloud Firestore (view snapshot): the documents of a query at one moment.
package com.google.firebase.firestore.core;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentSet;

import java.util.List;

public final class ViewSnapshot {
    public final Query query;
    public final DocumentSet documents;
    /** Never from a cache: the in-memory store is the server. */
    public final boolean isFromCache = false;
    /** Keys with pending writes: none, writes apply at once. */
    public final ImmutableSortedSet mutatedKeys = new ImmutableSortedSet(new ImmutableSortedSet.Keys());

    public ViewSnapshot(Query query, List<Document> documents) {
        this.query = query;
        this.documents = new DocumentSet(documents);
    }
}
