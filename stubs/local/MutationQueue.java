// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package local;

import java.util.Collections;
import java.util.List;

public class MutationQueue {
    /**
     * Always empty here; Firestore returns every batch in the queue.
     */
    public List<MutationBatch> allBatches() {
        return Collections.emptyList();
    }
}
