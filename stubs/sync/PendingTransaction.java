// Stand-in for a piece of Cloud Firestore's sync engine that no job reaches: holds values only.
package sync;

import remote.Backend;

public class PendingTransaction {
    public final Backend backend;

    public PendingTransaction(Backend backend) {
        this.backend = backend;
    }
}
