// Stand-in for Cloud Firestore (client): the in-memory store of every document in the process, its queries, snapshot listeners, writes and transactions.
package D3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class s_2 {
    /** Every document by path ("comments/abc"); a fresh process starts empty. */
    private TreeMap<String, G3.k_2> documents = new TreeMap<>();
    private final ArrayList<Watch> watches = new ArrayList<>();

    /** A snapshot listener on a query (B3.A_2) or a document (G3.h_2), with the result it was last told. */
    private static final class Watch {
        final Object target;
        final Executor executor;
        final B3.h_2 listener;
        final FirebaseFirestore firestore;
        Object last;

        Watch(Object target, Executor executor, B3.h_2 listener, FirebaseFirestore firestore) {
            this.target = target;
            this.executor = executor;
            this.listener = listener;
            this.firestore = firestore;
        }
    }

    public synchronized G3.k_2 get(G3.h_2 key) {
        return documents.get(key.toString());
    }

    /** The documents matching the query, in its order, within its limit. */
    public synchronized List<G3.k_2> run(z_2 query) {
        ArrayList<G3.k_2> found = new ArrayList<>();
        for (G3.k_2 document : documents.values()) {
            if (query.matches(document)) {
                found.add(document);
            }
        }
        found.sort(query::compare);
        if (query.g_2 >= 0 && found.size() > query.g_2) {
            return new ArrayList<>(found.subList(0, (int) query.g_2));
        }
        return found;
    }

    /** Registers a snapshot listener on a B3.A_2 query or a G3.h_2 document and tells it the current result. */
    public synchronized void listen(Object target, Executor executor, B3.h_2 listener, FirebaseFirestore firestore) {
        Watch watch = new Watch(target, executor, listener, firestore);
        watches.add(watch);
        tell(watch, true);
    }

    /** Applies the writes together (or none, when a precondition fails). */
    public Task c(List mutations) {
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
        TreeMap<String, G3.k_2> next = new TreeMap<>(documents);
        try {
            for (Object mutation : mutations) {
                apply(next, (H3.l_2) mutation);
            }
        } catch (B3.s_2 e) {
            return finish(null, e);
        }
        documents = next;
        return finish(result, null);
    }

    private static void apply(TreeMap<String, G3.k_2> store, H3.l_2 mutation) throws B3.s_2 {
        String path = mutation.a.toString();
        G3.k_2 old = store.get(path);
        Boolean mustExist = mutation.d == null ? null : mutation.d.b;
        if (mustExist != null && mustExist.booleanValue() != (old != null)) {
            throw new B3.s_2(old == null ? "NOT_FOUND: No document to update: " + path : "ALREADY_EXISTS: Document already exists: " + path);
        }
        G3.l_2 fields = new G3.l_2();
        if (mutation.c == null) {
            fields.a.putAll(mutation.b.a);
        } else {
            if (old != null) {
                fields.a.putAll(old.e.a);
            }
            for (Object item : mutation.c.a) {
                G3.j_2 field = (G3.j_2) item;
                remote.proto.t0_2 value = mutation.b.f(field);
                if (value == null) {
                    fields.a.remove(field.toString());
                } else {
                    fields.g(field, value);
                }
            }
        }
        store.put(path, new G3.k_2(mutation.a, fields));
    }

    /**
     * The task completes on the main thread; only then, after the task's own listeners, are the
     * snapshot listeners told of a successful write.
     */
    private Task finish(Object result, Exception error) {
        TaskCompletionSource source = new TaskCompletionSource();
        K3.l_2.a.execute(() -> {
            if (error != null) {
                source.setException(error);
                return;
            }
            source.setResult(result);
            K3.l_2.a.execute(this::tellAll);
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
        List<G3.k_2> found;
        if (watch.target instanceof G3.h_2) {
            G3.k_2 document = documents.get(watch.target.toString());
            found = document == null ? Collections.emptyList() : Collections.singletonList(document);
        } else {
            found = run(((B3.A_2) watch.target).a);
        }
        ArrayList<Object> seen = new ArrayList<>();
        for (G3.k_2 document : found) {
            seen.add(document.a.toString());
            seen.add(document.e.a);
        }
        if (!always && seen.equals(watch.last)) {
            return;
        }
        watch.last = seen;
        Object result;
        if (watch.target instanceof G3.h_2) {
            result = new B3.g(watch.firestore, (G3.h_2) watch.target, found.isEmpty() ? null : found.get(0));
        } else {
            B3.A_2 query = (B3.A_2) watch.target;
            result = new B3.D_2(query, new O_2(query.a, found), watch.firestore);
        }
        watch.executor.execute(() -> watch.listener.a(result, null));
    }
}
