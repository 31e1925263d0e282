// Stand-in for Cloud Firestore (transaction): reads first, then set/update writes that the client applies together.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public final class Transaction {
    /** The work of a transaction; its result becomes the task's result. */
    public interface Function {
        Object apply(Transaction transaction) throws Exception;
    }

    public final FirebaseFirestore firestore;
    public final ArrayList writes = new ArrayList();

    public Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference reference) {
        if (!writes.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        return new DocumentSnapshot(firestore, reference.key, firestore.clientProvider.firestoreClient.get(reference.key));
    }

    /** Replaces the document by data. */
    public Transaction set(DocumentReference reference, Map data) {
        writes.add(new Mutation(reference.key, firestore.userDataReader.parseSetData(data), null, new Precondition(null, null), Collections.emptyList()));
        return this;
    }

    /** Writes the given fields of an existing document; fails the transaction when it is missing. */
    public Transaction update(DocumentReference reference, Map data) {
        ObjectValue fields = firestore.userDataReader.parseSetData(data);
        HashSet mask = new HashSet();
        for (String field : fields.fields.keySet()) {
            // A dotted key stays one top-level field here; Firestore's update reads it as a nested
            // path.
            mask.add(FieldPath.of(field).internalPath);
        }
        writes.add(new Mutation(reference.key, fields, new FieldMask(mask), new Precondition(null, Boolean.TRUE), Collections.emptyList()));
        return this;
    }
}
