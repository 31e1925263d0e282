// Stand-in for Cloud Firestore (query): the core query of one Firestore; filters, one-shot get and snapshot listeners.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.core.FilterOperator;
import com.google.firebase.firestore.core.ListenOptions;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.util.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Query {
    public final com.google.firebase.firestore.core.Query query;
    public final FirebaseFirestore firestore;

    public Query(com.google.firebase.firestore.core.Query query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }

    /** This query with one more filter. */
    public final Query where(Filter filter) {
        ArrayList filters = new ArrayList(query.filters);
        filters.add(filter);
        return new Query(new com.google.firebase.firestore.core.Query(query.path, query.collectionGroup, query.explicitSortOrder, filters, query.limit, query.startAt, query.endAt), firestore);
    }

    public final Query whereEqualTo(String field, Object value) {
        return where(new Filter(FieldPath.of(field), FilterOperator.EQUAL, value));
    }

    /** One-shot get: a task of the QuerySnapshot. */
    public final Task get() {
        firestore.clientProvider.ensureClientConfigured();
        // The task is already complete; Firestore's get completes later.
        return Tasks.forResult(new QuerySnapshot(this, new ViewSnapshot(query, firestore.clientProvider.firestoreClient.run(query)), firestore));
    }

    /** Adds a snapshot listener told on the executor now and after every write that changes the result. */
    public final void addSnapshotListener(Executor executor, ListenOptions options, EventListener listener) {
        Preconditions.checkNotNull(listener, "Provided EventListener must not be null.");
        firestore.clientProvider.ensureClientConfigured();
        firestore.clientProvider.firestoreClient.listen(this, executor, listener, firestore);
    }
}
