// Stand-in for Cloud Firestore's SQLite persistence that no job reaches: no database, runs the given step.
package local;

import android.database.Cursor;

import java.util.function.Supplier;

import auth.UserId;

public class SqlPersistence {
    public RemoteDocumentCache remoteDocuments;

    public <T> T runTransaction(String action, Supplier<T> work) {
        // Calls the step directly without opening a SQLite transaction, unlike Cloud Firestore,
        // which commits the step's writes together.
        return work.get();
    }

    public Query query(String sql) {
        return new Query();
    }

    public Object indexManagerFor(UserId user) {
        return null;
    }

    public MutationQueue mutationQueueFor(UserId user, Object indexManager) {
        return null;
    }

    public Object overlayCacheFor(UserId user) {
        return null;
    }

    public void execute(String sql, Object... args) {
    }

    public static class Query {
        public void forEach(FlagConsumer consumer) {
        }

        public Cursor cursor() {
            return null;
        }
    }
}
