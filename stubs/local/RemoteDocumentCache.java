// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package local;

import java.util.Collection;

public class RemoteDocumentCache {
    /**
     * Always null; Firestore maps every given key to a document.
     */
    public Object getAll(Collection<Object> keys) {
        return null;
    }
}
