// Stand-in for Cloud Firestore (document set): documents by key and in query order.
package com.google.firebase.firestore.model;

import com.google.firebase.database.collection.ImmutableSortedSet;

import java.util.LinkedHashMap;
import java.util.List;

public final class DocumentSet {
    /**
     * An insertion-ordered LinkedHashMap here; Firestore keeps an immutable key-sorted map.
     */
    public final LinkedHashMap keyIndex = new LinkedHashMap();
    public final ImmutableSortedSet sortedSet;

    public DocumentSet(List<Document> documents) {
        ImmutableSortedSet.Keys ordered = new ImmutableSortedSet.Keys();
        for (Document document : documents) {
            keyIndex.put(document.key, document);
            ordered.put(document, Boolean.TRUE);
        }
        this.sortedSet = new ImmutableSortedSet(ordered);
    }
}
