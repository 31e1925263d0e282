/*
 * Handles the success results of Firestore tasks, with mode choosing what the result means and
 * what runs next. Mode 1 takes a query result and rewrites the username field of every returned
 * document in one batched write, then chains a mode 2 instance onto that write, which publishes
 * the new name and reports success to the caller's ResultCallback. Mode 0 hands the same string
 * and callback on to the repository's likeVerse. Any mode above 2 treats the result as a like
 * count, caching it and flipping the stored liked flag for that key. The repository's LiveData and
 * maps are the shared state these branches update.
 */
package app.bible;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.database.collection.SortedSetIterator;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreClientProvider;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.core.ParseAccumulator;
import com.google.firebase.firestore.core.ParseContext;
import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.util.Assert;

import remote.proto.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class FirestoreCallback implements OnSuccessListener<Object> {
    /**
     * 0, 1 and 2 select the named branches; every other value reaches the like-count branch.
     */
    public final int mode;
    public final CloudDatabaseManager repository;
    /**
     * The new username in modes 1 and 2, and the map key in the like-count branch.
     */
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
                QuerySnapshot querySnapshot = (QuerySnapshot) resultSnapshot;
                FirebaseFirestore firestore = manager.firestore;
                firestore.clientProvider.ensureClientConfigured();
                ArrayList mutations = new ArrayList<>();
                ViewSnapshot viewSnapshot;
                // Turns the internal view snapshot into QueryDocumentSnapshot objects in the
                // snapshot's sorted order, with the list presized to its document count.
                ArrayList documents = new ArrayList<>((viewSnapshot = querySnapshot.snapshot).documents.keyIndex.size());
                Iterator iterator = viewSnapshot.documents.sortedSet.iterator();
                while (true) {
                    SortedSetIterator sortedIterator = (SortedSetIterator) iterator;
                    if (!sortedIterator.iterator.hasNext()) {
                        break;
                    }
                    Document document = (Document) sortedIterator.next();
                    ViewSnapshot snapshot = querySnapshot.snapshot;
                    boolean fromCache = snapshot.isFromCache;
                    ImmutableSortedSet mutatedKeys = snapshot.mutatedKeys;
                    DocumentKey key = document.key;
                    // A document has pending writes when its key is in the snapshot's mutated-key
                    // set; the cache flag is the same for every document of one snapshot.
                    boolean hasPendingWrites = mutatedKeys.contains(key);
                    documents.add(new QueryDocumentSnapshot(querySnapshot.firestore, document.key, document, fromCache, hasPendingWrites));
                }
                // Builds one update of the "username" field per document and writes them together
                for (DocumentSnapshot documentSnapshot : (ArrayList<DocumentSnapshot>) documents) {
                    DocumentKey documentKey = documentSnapshot.key;
                    FirebaseFirestore documentFirestore = documentSnapshot.firestore;
                    // Empty, so the argument list is exactly the pair ("username", newUsername),
                    // and the even-length and field-name checks below always pass.
                    Object[] moreFieldsAndValues = new Object[0];
                    UserDataReader userDataReader = firestore.userDataReader;
                    ArrayList fieldsAndValues = new ArrayList<>();
                    fieldsAndValues.add("username");
                    fieldsAndValues.add(newUsername);
                    Collections.addAll(fieldsAndValues, moreFieldsAndValues);
                    for (int i = 0; i < fieldsAndValues.size(); i += 2) {
                        Object field = fieldsAndValues.get(i);
                        if (!(field instanceof String) && !(field instanceof FieldPath)) {
                            throw new IllegalArgumentException("Excepted field name at argument position "
                                    + (i += 2) + " but got " + field
                                    + " in call to update.  The arguments to update should alternate between field names and values");
                        }
                    }
                    Assert.hardAssert(fieldsAndValues.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
                    // Parses the pairs the way a Firestore update does: each path joins the field
                    // mask, and a plain value is converted to its protocol Value and stored in
                    // values; a FieldValue sentinel only adds its path here.
                    ParseAccumulator accumulator = new ParseAccumulator(3);
                    ParseContext parseContext = accumulator.rootContext();
                    ObjectValue values = new ObjectValue();
                    Iterator fieldIterator = fieldsAndValues.iterator();
                    while (fieldIterator.hasNext()) {
                        Object fieldName = fieldIterator.next();
                        Object value = fieldIterator.next();
                        boolean isString;
                        Assert.hardAssert((isString = fieldName instanceof String) || fieldName instanceof FieldPath,
                                "Expected argument to be String or FieldPath.");
                        BasePath path;
                        if (isString) {
                            // FieldPath.of splits on dots, so "username" is a single top-level
                            // field.
                            path = FieldPath.of((String) fieldName).internalPath;
                        } else {
                            path = ((FieldPath) fieldName).internalPath;
                        }
                        if (value instanceof FieldValue) {
                            parseContext.addToFieldMask(path);
                        } else {
                            Value parsedValue = userDataReader.parseData(value, parseContext.childContext(path));
                            // A null parse result leaves the field out of both the mask and the
                            // values.
                            if (parsedValue != null) {
                                parseContext.addToFieldMask(path);
                                values.set(path, parsedValue);
                            }
                        }
                    }
                    HashSet fieldMaskPaths = accumulator.fieldMask;
                    FieldMask fieldMask = new FieldMask(fieldMaskPaths);
                    List transforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                    // Every snapshot must come from the manager's Firestore instance; otherwise
                    // IllegalArgumentException is thrown before anything is written.
                    if (documentFirestore != firestore) {
                        throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                    }
                    // The exists precondition of TRUE makes each write apply only to a document
                    // that still exists, as Firestore updates do, rather than creating it.
                    Precondition precondition = new Precondition(null, Boolean.TRUE);
                    mutations.add(new Mutation(documentKey, values, fieldMask, precondition, transforms));
                }
                Task task;
                // With no matching documents nothing is written and an already completed task is
                // used, so the mode 2 step still runs and the caller still gets success.
                if (!mutations.isEmpty()) {
                    FirestoreClientProvider client = firestore.clientProvider;
                    // The client is configured and used under the provider's lock, and all
                    // mutations go in one write call.
                    synchronized (client) {
                        client.ensureClientConfigured();
                        task = client.firestoreClient.write(mutations);
                    }
                } else {
                    task = Tasks.forResult(null);
                }
                task.addOnSuccessListener(new FirestoreCallback(manager, newUsername, resultCallback, 2))
                        .addOnFailureListener(new ErrorForwardingListener(resultCallback, 5));
                return;
            }

            case 2: {
                // postValue can be called off the main thread; observers receive the name on the
                // main thread.
                repository.usernameState.postValue(username);
                callback.onSuccess(null);
                return;
            }
            default: {
                Integer likeCount = (Integer) resultSnapshot;
                repository.verseLikeCounts.put(username, likeCount);
                // With no stored flag for the key, getOrDefault yields false and true is stored;
                // the next call stores false again. The count from the result replaces any cached
                // count.
                Boolean wasLiked = (Boolean) repository.verseLikedByUser.getOrDefault(username, Boolean.FALSE);
                repository.verseLikedByUser.put(username, !wasLiked);
                callback.onSuccess(likeCount);
                return;
            }
        }
    }
}
