package app.bible;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import remote.proto.t0_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Success listener whose mode picks the step: 0 continues to likeVerse, 1 renames the user across
 * the queried documents, 2 publishes the new name, and any other value records a like count.
 */
public final class FirestoreCallback implements OnSuccessListener<Object> {
    public final int mode;
    public final CloudDatabaseManager repository;
    public final String username;
    public final ResultCallback callback;

    public FirestoreCallback(CloudDatabaseManager repository, String username, ResultCallback callback, int mode) {
        this.mode = mode;
      this.repository=repository;
        this.username = username;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object resultSnapshot) {
        switch(mode){
            case 0: {
                repository.likeVerse(username,callback);
                return;
            }
            case 1: {
                CloudDatabaseManager manager = repository;
                String newUsername = username;
                ResultCallback resultCallback = callback;
                B3.D_2 querySnapshot = (B3.D_2) resultSnapshot;
                FirebaseFirestore firestore = manager.firestore;
                firestore.i.j();
                ArrayList mutations = new ArrayList<>();
                D3.O_2 viewSnapshot;
                // Wraps every query result in a document snapshot, carrying the cache and
                // pending-write flags from the view snapshot.
                ArrayList documents = new ArrayList<>((viewSnapshot = querySnapshot.b).b.a.size());
                Iterator iterator = viewSnapshot.b.b.iterator();
                while (true) {
                    t3.c sortedIterator = (t3.c) iterator;
                    if (!((Iterator) sortedIterator.b).hasNext()) {
                        break;
                    }
                    G3.k_2 document = (G3.k_2) sortedIterator.next();
                    D3.O_2 snapshot = querySnapshot.b;
                    boolean fromCache = snapshot.e;
                    t3.d_2 mutatedKeys = snapshot.f;
                    G3.h_2 key = document.a;
                    boolean hasPendingWrites = mutatedKeys.a.f(key);
                    documents.add(new B3.B_2(querySnapshot.c, document.a, document, fromCache, hasPendingWrites));
                }
                // Builds one update of the "username" field per document and writes them together
                for (B3.g documentSnapshot : (ArrayList<B3.g>) documents) {
                    G3.h_2 documentKey = documentSnapshot.b;
                    FirebaseFirestore documentFirestore = documentSnapshot.a;
                    Object[] moreFieldsAndValues = new Object[0];
                    U1.i_2 userDataReader = firestore.g;
                    SecureRandom random = K3.p_2.a;
                    ArrayList fieldsAndValues = new ArrayList<>();
                    fieldsAndValues.add("username");
                    fieldsAndValues.add(newUsername);
                    Collections.addAll(fieldsAndValues, moreFieldsAndValues);
                    // Field names must sit at even positions, with each value after its name.
                    for (int i = 0; i < fieldsAndValues.size(); i += 2) {
                        Object field = fieldsAndValues.get(i);
                        if (!(field instanceof String) && !(field instanceof B3.j_2)) {
                            throw new IllegalArgumentException("Excepted field name at argument position "
                                    + (i += 2) + " but got " + field
                                    + " in call to update.  The arguments to update should alternate between field names and values");
                        }
                    }
                    h2.g.H(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                    D3.J accumulator = new D3.J(3);
                    D3.K_2 parseContext = accumulator.g();
                    G3.l_2 values = new G3.l_2();
                    Iterator fieldIterator = fieldsAndValues.iterator();
                    while (fieldIterator.hasNext()) {
                        Object fieldName = fieldIterator.next();
                        Object value = fieldIterator.next();
                        boolean isString;
                        h2.g.H((isString = fieldName instanceof String) || fieldName instanceof B3.j_2,
                                "Expected argument to be String or FieldPath.");
                        G3.j_2 path;
                        if (isString) {
                            path = B3.j_2.a((String) fieldName).a;
                        } else {
                            path = ((B3.j_2) fieldName).a;
                        }
                        // A sentinel value gets only a field-mask entry, with no stored value.
                        if (value instanceof B3.k_2) {
                            parseContext.a(path);
                        } else {
                            t0_2 parsedValue = userDataReader.h(value, parseContext.d(path));
                            if (parsedValue != null) {
                                parseContext.a(path);
                                values.g(path, parsedValue);
                            }
                        }
                    }
                    HashSet fieldMaskPaths = (HashSet) accumulator.c_2;
                    H3.f fieldMask = new H3.f(fieldMaskPaths);
                    List transforms = Collections.unmodifiableList((ArrayList) accumulator.d_3);
                    // Each document must belong to the same Firestore instance that builds the
                    // batch.
                    if (documentFirestore != firestore) {
                        throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                    }
                    // This precondition requires the document to exist, so an update to a missing
                    // document fails.
                    H3.m_2 precondition = new H3.m_2(null, Boolean.TRUE);
                    mutations.add(new H3.l_2(documentKey, values, fieldMask, precondition, transforms));
                }
                Task task;
                // With no matching documents, the step completes at once with success, and the
                // username is still published.
                if (!mutations.isEmpty()) {
                    B3.u_2 client = firestore.i;
                    synchronized (client) {
                        client.j();
                        task = ((D3.s_2) client.c_2).c(mutations);
                    }
                } else {
                    task = Tasks.forResult(null);
                }
                task.addOnSuccessListener(new FirestoreCallback(manager, newUsername, resultCallback, 2))
                        .addOnFailureListener(new ErrorForwardingListener(resultCallback, 5));
                return;
            }

            case 2: {
                repository.usernameState.postValue(username);
                callback.onSuccess(null);
                return;
            }
            default: {
                Integer likeCount = (Integer) resultSnapshot;
                repository.verseLikeCounts.put(username, likeCount);
                // Flips the cached liked flag. An unknown key counts as not liked, so the first
                // success records it as liked.
                Boolean wasLiked = (Boolean) repository.verseLikedByUser.getOrDefault(username, Boolean.FALSE);
                repository.verseLikedByUser.put(username, !wasLiked);
                callback.onSuccess(likeCount);
                return;
            }
        }
    }
}
