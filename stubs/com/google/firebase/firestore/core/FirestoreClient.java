// Stand-in for Cloud Firestore (client): the in-memory store of every document in the process, its queries, snapshot listeners, writes and transactions.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.util.Executors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class FirestoreClient {
    /** Every document by path ("comments/abc"); a fresh process starts empty. */
    private TreeMap<String, Document> documents = new TreeMap<>();
    private final ArrayList<Watch> watches = new ArrayList<>();

    /** A snapshot listener on a query or a document (by key), with the result it was last told. */
    private static final class Watch {
        final Object target;
        final Executor executor;
        final EventListener listener;
        final FirebaseFirestore firestore;
        Object last;

        Watch(Object target, Executor executor, EventListener listener, FirebaseFirestore firestore) {
            this.target = target;
            this.executor = executor;
            this.listener = listener;
            this.firestore = firestore;
        }
    }

    public synchronized Document get(DocumentKey key) {
        return documents.get(key.toString());
    }

    /** The documents matching the query, in its order, within its limit. */
    public synchronized List<Document> run(Query query) {
        ArrayList<Document> found = new ArrayList<>();
        for (Document document : documents.values()) {
            if (query.matches(document)) {
                found.add(document);
            }
        }
        found.sort(query::compare);
        if (query.limit >= 0 && found.size() > query.limit) {
            return new ArrayList<>(found.subList(0, (int) query.limit));
        }
        return found;
    }

    /** Registers a snapshot listener on a query or a document key and tells it the current result. */
    public synchronized void listen(Object target, Executor executor, EventListener listener, FirebaseFirestore firestore) {
        Watch watch = new Watch(target, executor, listener, firestore);
        watches.add(watch);
        tell(watch, true);
    }

    /** Applies the writes together (or none, when a precondition fails). */
    public Task write(List mutations) {
        return commit(mutations, null);
    }

    /** Runs the function now; its reads see the store, its writes are applied together afterwards. */
    public synchronized Task transact(FirebaseFirestore firestore, Transaction.Function function) {
        Transaction transaction = new Transaction(firestore);
        Object result;
        try {
            result = function.apply(transaction);
        } catch (Exception e) {
            return finish(null, e);
        }
        return commit(transaction.writes, result);
    }

    private synchronized Task commit(List mutations, Object result) {
        TreeMap<String, Document> next = new TreeMap<>(documents);
        try {
            for (Object mutation : mutations) {
                apply(next, (Mutation) mutation);
            }
        } catch (FirebaseFirestoreException e) {
            return finish(null, e);
        }
        documents = next;
        return finish(result, null);
    }

    private static void apply(TreeMap<String, Document> store, Mutation mutation) throws FirebaseFirestoreException {
        String path = mutation.key.toString();
        Document old = store.get(path);
        Boolean mustExist = mutation.precondition == null ? null : mutation.precondition.exists;
        if (mustExist != null && mustExist.booleanValue() != (old != null)) {
            throw new FirebaseFirestoreException(old == null ? "NOT_FOUND: No document to update: " + path : "ALREADY_EXISTS: Document already exists: " + path);
        }
        ObjectValue fields = new ObjectValue();
        if (mutation.mask == null) {
            fields.fields.putAll(mutation.value.fields);
        } else {
            if (old != null) {
                fields.fields.putAll(old.data.fields);
            }
            for (Object item : mutation.mask.mask) {
                BasePath field = (BasePath) item;
                remote.proto.Value value = mutation.value.get(field);
                if (value == null) {
                    fields.fields.remove(field.toString());
                } else {
                    fields.set(field, value);
                }
            }
        }
        store.put(path, new Document(mutation.key, fields));
    }

    /**
     * The task completes on the main thread; only then, after the task's own listeners, are the
     * snapshot listeners told of a successful write.
     */
    private Task finish(Object result, Exception error) {
        TaskCompletionSource source = new TaskCompletionSource();
        Executors.DEFAULT_CALLBACK_EXECUTOR.execute(() -> {
            if (error != null) {
                source.setException(error);
                return;
            }
            source.setResult(result);
            // Firestore tells snapshot listeners of a local write at once, before its task
            // completes; here they hear only afterwards.
            Executors.DEFAULT_CALLBACK_EXECUTOR.execute(this::tellAll);
        });
        return source.getTask();
    }

    private synchronized void tellAll() {
        for (Watch watch : watches) {
            tell(watch, false);
        }
    }

    /** Tells the listener the current result if it is new to it (or always). */
    private void tell(Watch watch, boolean always) {
        List<Document> found;
        if (watch.target instanceof DocumentKey) {
            Document document = documents.get(watch.target.toString());
            found = document == null ? Collections.emptyList() : Collections.singletonList(document);
        } else {
            found = run(((com.google.firebase.firestore.Query) watch.target).query);
        }
        ArrayList<Object> seen = new ArrayList<>();
        for (Document document : found) {
            seen.add(document.key.toString());
            seen.add(document.data.fields);
        }
        if (!always && seen.equals(watch.last)) {
            return;
        }
        watch.last = seen;
        Object result;
        if (watch.target instanceof DocumentKey) {
            result = new DocumentSnapshot(watch.firestore, (DocumentKey) watch.target, found.isEmpty() ? null : found.get(0));
        } else {
            com.google.firebase.firestore.Query query = (com.google.firebase.firestore.Query) watch.target;
            result = new QuerySnapshot(query, new ViewSnapshot(query.query, found), watch.firestore);
        }
        // No error is ever passed here; Firestore reports a failed listen through it.
        watch.executor.execute(() -> watch.listener.onEvent(result, null));
    }
}
