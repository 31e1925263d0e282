// Stand-in for Cloud Firestore (a stored document): its key and fields; replaced, never changed, by a write.
package com.google.firebase.firestore.model;

public final class Document {
    public final DocumentKey key;
    public final ObjectValue data;

    public Document(DocumentKey key, ObjectValue data) {
        this.key = key;
        this.data = data;
    }
}
