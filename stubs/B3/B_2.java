// Stand-in for Cloud Firestore (query document snapshot): a snapshot of an existing document in a query result.
package B3;

import com.google.firebase.firestore.FirebaseFirestore;

public final class B_2 extends g {
    public final boolean d;
    public final boolean e;

    public B_2(FirebaseFirestore firestore, G3.h_2 key, G3.k_2 document, boolean fromCache, boolean hasPendingWrites) {
        super(firestore, key, document);
        this.d = fromCache;
        this.e = hasPendingWrites;
    }
}
