// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package local;

import java.util.Collections;
import java.util.Set;

public class MutationBatch {
    /**
     * Always empty; Firestore's batch gives the keys its mutations touch.
     */
    public Set<Object> keys() {
        return Collections.emptySet();
    }
}
