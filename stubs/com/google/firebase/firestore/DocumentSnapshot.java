// Stand-in for Cloud Firestore (document snapshot): a document of one Firestore (doc is null when missing) and its field reads.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;

import remote.proto.Value;

public class DocumentSnapshot {
    public enum ServerTimestampBehavior {
        NONE;

        public static final ServerTimestampBehavior DEFAULT = NONE;
    }

    public final FirebaseFirestore firestore;
    public final DocumentKey key;
    public final Document doc;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document doc) {
        this.firestore = firestore;
        this.key = key;
        this.doc = doc;
    }

    public String getId() {
        return key.path.getLastSegment();
    }

    /** A whole number field, or null when the document or the field is missing. */
    public final Long getLong(String field) {
        Object value = get(field);
        // A non-number field gives null here; Firestore throws instead.
        return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : null;
    }

    public final String getString(String field) {
        return (String) get(field);
    }

    /** A copy of the field's value (whole numbers as Long, dates as Date), or null when missing. */
    public final Object get(String field) {
        Value value = doc == null ? null : doc.data.get(FieldPath.of(field).internalPath);
        return value == null ? null : new UserDataWriter(firestore, 0).convertValue(value);
    }
}
