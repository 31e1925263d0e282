// Stand-in for Cloud Firestore (transaction): reads first, then set/update writes that the client applies together.
package com.google.firebase.firestore;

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

    public B3.g get(B3.f reference) {
        if (!writes.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        return new B3.g(firestore, reference.a, firestore.i.c_2.get(reference.a));
    }

    /** Replaces the document by data. */
    public Transaction set(B3.f reference, Map data) {
        writes.add(new H3.l_2(reference.a, firestore.g.i(data), null, new H3.m_2(null, null), Collections.emptyList()));
        return this;
    }

    /** Writes the given fields of an existing document; fails the transaction when it is missing. */
    public Transaction update(B3.f reference, Map data) {
        G3.l_2 fields = firestore.g.i(data);
        HashSet mask = new HashSet();
        for (String field : fields.a.keySet()) {
            mask.add(B3.j_2.a(field).a);
        }
        writes.add(new H3.l_2(reference.a, fields, new H3.f(mask), new H3.m_2(null, Boolean.TRUE), Collections.emptyList()));
        return this;
    }
}
