/*
 * Single access point for the app's Firestore and Firebase Auth data: comments per verse, verse
 * and comment likes, and usernames. Results reach the UI through four LiveData fields and through
 * per-verse caches held in HashMaps keyed by verse name. Listener classes built here with a mode
 * number call back into these methods once a Firebase task ends. Writes that need a user first
 * sign in anonymously when nobody is signed in, then re-enter the same method from the success
 * listener. A successful comment post or comment like clears the verse's cache, which reloads its
 * comments when that verse is on screen.
 */
package app.bible;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthStateNotifier;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.core.FilterOperator;
import com.google.firebase.firestore.core.ListenOptions;
import com.google.firebase.firestore.core.OrderBy;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firebase.firestore.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class CloudDatabaseManager {
    /**
     * Created eagerly when the class loads, so FirebaseApp must already be initialized;
     * FirebaseApp.getInstance throws otherwise.
     */
    public static final CloudDatabaseManager instance = new CloudDatabaseManager();
    /**
     * Time in milliseconds at which each verse's comments were cached; isCacheFresh compares it
     * with the clock.
     */
    public final HashMap cacheTimes;
    /**
     * Holds the comments of the verse last requested through loadComments.
     */
    public final androidx.lifecycle.MutableLiveData comments;
    public final HashMap commentsByVerse;
    /**
     * Holds the verse last passed to loadComments; clearVerseCache reloads only this verse.
     */
    public String currentVerse;
    public final FirebaseAuth auth;
    public final FirebaseFirestore firestore;
    /**
     * When loadComments is served from cache, it receives the size of the cached comment list.
     */
    public final androidx.lifecycle.MutableLiveData likeCountState;
    /**
     * Per verse, the date of the last fetch; loadComments asks Firestore only for comments dated
     * after it.
     */
    public final HashMap lastFetchDates;
    public final androidx.lifecycle.MutableLiveData signedInState;
    public final androidx.lifecycle.MutableLiveData usernameState;
    /**
     * verseLikeCounts and verseLikedByUser together form the like cache, and loadLikeCount uses it
     * only when both hold the verse.
     */
    public final HashMap verseLikeCounts;
    public final HashMap verseLikedByUser;

    public CloudDatabaseManager() {
        FirestoreMultiDbComponent firestoreComponent = (FirestoreMultiDbComponent) FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class);
        Preconditions.checkNotNull(firestoreComponent, "Firestore component is not present.");
        FirebaseFirestore firestoreInstance;
        // Reuse the default Firestore instance or create and register it
        synchronized (firestoreComponent) {
            // Because the lock is on the component, two managers created at once still share one
            // instance stored under the (default) key.
            firestoreInstance = (FirebaseFirestore) firestoreComponent.instances.get("(default)");
            if (firestoreInstance == null) {
                firestoreInstance = FirebaseFirestore.newInstance(firestoreComponent.context, firestoreComponent.app, firestoreComponent.databaseId, firestoreComponent.listenerExecutor, firestoreComponent.store);
                firestoreComponent.instances.put("(default)", firestoreInstance);
            }
        }
        this.firestore = firestoreInstance;
        this.auth = FirebaseAuth.getInstance();
        this.signedInState = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        this.comments = new androidx.lifecycle.MutableLiveData(new ArrayList());
        this.usernameState = new androidx.lifecycle.MutableLiveData("Anonymous");
        this.likeCountState = new androidx.lifecycle.MutableLiveData(0);
        this.commentsByVerse = new HashMap();
        this.cacheTimes = new HashMap();
        this.lastFetchDates = new HashMap();
        this.verseLikeCounts = new HashMap();
        this.verseLikedByUser = new HashMap();
        this.currentVerse = null;
        Log.d("CloudDatabaseManager", "CloudDatabaseManager constructor called");
        // The observer is registered and then scheduled once on the auth's main-thread executor
        // through AuthStateNotifier, while the check below acts on the current user straight away.
        FirebaseAuth firebaseAuth = this.auth;
        AuthStateObserver authStateObserver = new AuthStateObserver(this);
        firebaseAuth.authStateListeners.add(authStateObserver);
        firebaseAuth.mainThreadExecutor.execute(new AuthStateNotifier(firebaseAuth, authStateObserver));
        FirebaseUser user = this.auth.getCurrentUser();
        // With no user, anonymous sign-in starts; otherwise the existing user's username is
        // fetched.
        if (user == null) {
            attemptAnonymousSignIn();
        } else {
            fetchUsername(user.getUid());
        }
    }

    /**
     * Opens a live listener on comments whose verseName equals str, ordered by date, which
     * delivers snapshots to CommentsSnapshotListener on the default callback executor. The query
     * is rebuilt by hand with the date ordering appended after any explicit sort order. The
     * startAt and endAt checks cannot fire here, because the base query is freshly built. All
     * three listen options are off, so metadata-only changes do not trigger the listener and it
     * does not wait for a server sync.
     */
    public static void subscribeToComments(CloudDatabaseManager cloudDatabaseManager, String str) {
        Query verseQuery = cloudDatabaseManager.firestore.collection("comments").whereEqualTo("verseName", str);
        FieldPath dateField = FieldPath.of("date");
        com.google.firebase.firestore.core.Query query = verseQuery.query;
        if (query.startAt != null) {
            throw new IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
        }
        if (query.endAt != null) {
            throw new IllegalArgumentException("Invalid query. You must not call Query.endAt() or Query.endBefore() before calling Query.orderBy().");
        }
        BasePath datePath = dateField.internalPath;
        OrderBy orderBy = new OrderBy(1, datePath);
        Assert.hardAssert(!query.isDocumentQuery(), "No ordering is allowed for document query");
        ArrayList orderByList = new ArrayList(query.explicitSortOrder);
        orderByList.add(orderBy);
        com.google.firebase.firestore.core.Query orderedQuery = new com.google.firebase.firestore.core.Query(query.path, query.collectionGroup, orderByList, query.filters, query.limit, query.startAt, query.endAt);
        Query orderedVerseQuery = new Query(orderedQuery, verseQuery.firestore);
        CommentsSnapshotListener snapshotListener = new CommentsSnapshotListener(cloudDatabaseManager, str);
        Executor executor = Executors.DEFAULT_CALLBACK_EXECUTOR;
        Preconditions.checkNotNull(executor, "Provided executor must not be null.");
        ListenOptions listenOptions = new ListenOptions();
        listenOptions.includeDocumentMetadataChanges = false;
        listenOptions.includeQueryMetadataChanges = false;
        listenOptions.waitForSyncWhenOnline = false;
        orderedVerseQuery.addSnapshotListener(executor, listenOptions, snapshotListener);
    }

    /**
     * Success and failure are handled by TaskListener modes 13 and 14.
     */
    public final void attemptAnonymousSignIn() {
        Log.d("CloudDatabaseManager", "attemptAnonymousSignIn: Attempting anonymous sign-in");
        this.auth.signInAnonymously().addOnSuccessListener(new TaskListener(13)).addOnFailureListener(new TaskListener(14));
    }

    /**
     * Drops every cached entry for the verse, for comments and likes alike. When the verse is
     * current, loadComments runs at once, finds neither a cache time nor a fetch date, and tells
     * NewerCommentsCallback true.
     */
    public final void clearVerseCache(String str) {
        this.commentsByVerse.remove(str);
        this.cacheTimes.remove(str);
        this.lastFetchDates.remove(str);
        this.verseLikeCounts.remove(str);
        this.verseLikedByUser.remove(str);
        if (str.equals(this.currentVerse)) {
            loadComments(str);
        }
    }

    public final void fetchUsername(String str) {
        Log.d("CloudDatabaseManager", "fetchUsernameFromUsersCollection: Fetching username for UID: " + str);
        // A snapshot listener, not a single read, so UsernameFetcher also receives later changes
        // to the users document.
        this.firestore.collection("users").document(str).addSnapshotListener(new UsernameFetcher(this));
    }

    public final boolean isCacheFresh(String str) {
        Long l = (Long) this.cacheTimes.get(str);
        // Fresh means cached less than 300000 ms (five minutes) ago. Cached at 1000000 and checked
        // at 1299999, the cache is fresh; checked at 1300000, it is not. A verse that was never
        // cached is never fresh.
        return l != null && System.currentTimeMillis() - l.longValue() < 300000;
    }

    /**
     * With nobody signed in, this signs in anonymously and calls itself again through
     * LikeSuccessListener mode 0. Otherwise it runs LikeTransaction mode 6, and on success clears
     * the verse cache and reports success. Failures on either path reach the callback through
     * ErrorForwardingListener.
     */
    public final void likeComment(Comment comment, ResultCallback resultCallback) {
        FirebaseAuth firebaseAuth = this.auth;
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user == null) {
            Log.d("CloudDatabaseManager", "likeComment: User not authenticated, attempting anonymous sign-in");
            firebaseAuth.signInAnonymously().addOnSuccessListener(new LikeSuccessListener(this, comment, resultCallback, 0)).addOnFailureListener(new ErrorForwardingListener(resultCallback, 2));
            return;
        }
        Log.d("CloudDatabaseManager", "likeComment: Liking/unliking comment ID: " + comment.id);
        this.firestore.runTransaction(new LikeTransaction(this, comment, user, 6)).addOnSuccessListener(new LikeSuccessListener(this, comment, resultCallback, 1)).addOnFailureListener(new ErrorForwardingListener(resultCallback, 3));
    }

    /**
     * Same shape as likeComment, but for a whole verse: anonymous sign-in leads to
     * FirestoreCallback mode 0, and a signed-in user leads to LikeTransaction mode 7 followed by
     * FirestoreCallback mode 3.
     */
    public final void likeVerse(String str, ResultCallback resultCallback) {
        FirebaseAuth firebaseAuth = this.auth;
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user == null) {
            Log.d("CloudDatabaseManager", "likeVerse: User not authenticated, attempting anonymous sign-in");
            firebaseAuth.signInAnonymously().addOnSuccessListener(new FirestoreCallback(this, str, resultCallback, 0)).addOnFailureListener(new ErrorForwardingListener(resultCallback, 1));
            return;
        }
        Log.d("CloudDatabaseManager", "likeVerse: Liking/unliking verse: " + str);
        this.firestore.runTransaction(new LikeTransaction(this, str, user, 7)).addOnSuccessListener(new FirestoreCallback(this, str, resultCallback, 3)).addOnFailureListener(new ErrorForwardingListener(resultCallback, 6));
    }

    public final void loadComments(String str) {
        Log.d("CloudDatabaseManager", "loadComments: Loading comments for verseName: " + str);
        // Set before the cache check, so clearVerseCache knows which verse to reload even when the
        // cache answers.
        this.currentVerse = str;
        if (isCacheFresh(str)) {
            Log.d("CloudDatabaseManager", "loadComments: Using cached comments for verseName: " + str);
            List list = (List) this.commentsByVerse.get(str);
            this.comments.postValue(list);
            this.likeCountState.postValue(Integer.valueOf(list.size()));
            return;
        }
        NewerCommentsCallback fetchCallback = new NewerCommentsCallback(this, str);
        Date date = (Date) this.lastFetchDates.get(str);
        // With no recorded fetch date, the callback is told true at once and the Firestore check
        // is skipped.
        if (date == null) {
            fetchCallback.onSuccess(Boolean.TRUE);
            return;
        }
        // Check whether any comment newer than the last fetch exists
        Query verseQuery = this.firestore.collection("comments").whereEqualTo("verseName", str);
        FieldPath dateField = FieldPath.of("date");
        // Only comments dated strictly after the last fetch count. limitToFirst(1) caps the read
        // at one document, because only whether any exists matters; NewerCommentsListener turns
        // that into a boolean or forwards a failure.
        Query newerQuery = verseQuery.where(new Filter(dateField, FilterOperator.GREATER_THAN, date));
        new Query(newerQuery.query.limitToFirst(1L), newerQuery.firestore).get().addOnSuccessListener(new NewerCommentsListener(fetchCallback)).addOnFailureListener(new NewerCommentsListener(fetchCallback));
    }

    public final void loadLikeCount(String str, LikeCountCallback likeCountCallback) {
        // Both maps must hold the verse. Otherwise a snapshot listener on verseLikes/<verse> is
        // added with the current user, which may be null.
        if (this.verseLikeCounts.containsKey(str) && this.verseLikedByUser.containsKey(str)) {
            likeCountCallback.onLikesLoaded(((Integer) this.verseLikeCounts.get(str)).intValue(), ((Boolean) this.verseLikedByUser.get(str)).booleanValue());
            return;
        }
        this.firestore.collection("verseLikes").document(str).addSnapshotListener(new LikesCallback(this, likeCountCallback, this.auth.getCurrentUser(), str));
    }

    public final void postComment(Comment comment, VerseConfig verseConfig) {
        FirebaseAuth firebaseAuth = this.auth;
        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user == null) {
            Log.d("CloudDatabaseManager", "postComment: User not authenticated, attempting anonymous sign-in");
            firebaseAuth.signInAnonymously().addOnSuccessListener(new PostCommentSuccessListener(this, comment, verseConfig, 0)).addOnFailureListener(new PostCommentFailureListener(verseConfig, 0));
            return;
        }
        // The signed-in user's UID is stored as userId. A null username is saved as Anonymous, and
        // likes start at 0 with an empty likedBy list.
        HashMap hashMap = new HashMap();
        String str = comment.verseName;
        hashMap.put("verseName", str);
        hashMap.put("text", comment.text);
        hashMap.put("userId", user.getUid());
        String username = comment.username;
        if (username == null) {
            username = "Anonymous";
        }
        hashMap.put("username", username);
        hashMap.put("date", comment.date);
        hashMap.put("parentId", comment.parentId);
        hashMap.put("likes", 0);
        hashMap.put("likedBy", new ArrayList());
        Log.d("CloudDatabaseManager", "postComment: Saving comment for verse: " + str);
        CollectionReference commentsCollection = this.firestore.collection("comments");
        StringBuilder sb = new StringBuilder();
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        // Random 20-character document ID
        for (int i = 0; i < 20; i++) {
            // Each of the 20 characters is drawn from the 62-symbol alphabet with Util.RANDOM, so
            // the document ID is picked on the client before the write.
            sb.append(alphabet.charAt(Util.RANDOM.nextInt(62)));
        }
        DocumentReference commentRef = commentsCollection.document(sb.toString());
        // The direct-executor continuation yields the result that PostCommentSuccessListener mode
        // 1 casts to DocumentReference. Failures at sign-in or save go to
        // PostCommentFailureListener.
        commentRef.set(hashMap).continueWith(Executors.DIRECT_EXECUTOR, new TargetListener(commentRef, 0)).addOnSuccessListener(new PostCommentSuccessListener(this, comment, verseConfig, 1)).addOnFailureListener(new PostCommentFailureListener(verseConfig, 1));
    }

    public final void updateUsername(String str, ResultCallback resultCallback) {
        FirebaseUser user = this.auth.getCurrentUser();
        if (user == null) {
            resultCallback.onFailure(new Exception("User not authenticated"));
            return;
        }
        // Checks run in this order on the trimmed name: signed in, non-empty, at most 20
        // characters, only ASCII letters, digits and underscores. For example, "  bob_1 " becomes
        // "bob_1" and passes, "bob 1" fails the pattern, and 21 letters fail the length check.
        // Only then are users with that exact name queried, and UsernameAvailabilityListener mode
        // 1 decides.
        String trim = str.trim();
        if (trim.isEmpty()) {
            resultCallback.onFailure(new Exception("Username cannot be empty"));
        } else if (trim.length() > 20) {
            resultCallback.onFailure(new Exception("Username must be 20 characters or less"));
        } else if (!trim.matches("^[a-zA-Z0-9_]+$")) {
            resultCallback.onFailure(new Exception("Username can only contain letters, numbers, and underscores"));
        } else {
            this.firestore.collection("users").whereEqualTo("username", trim).get().addOnSuccessListener(new UsernameAvailabilityListener(this, resultCallback, trim, user)).addOnFailureListener(new ErrorForwardingListener(resultCallback, 7));
        }
    }
}
