// Stand-in for a piece of Cloud Firestore's transaction runner that no job reaches.
package store;

import com.google.android.gms.tasks.Task;

import sync.PendingTransaction;

public interface TransactionFunction {
    Task<Object> apply(PendingTransaction transaction);
}
