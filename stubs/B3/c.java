// Stand-in for Cloud Firestore (collection reference): a query over the whole collection; g(id) names a document in it.
package B3;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

public final class c extends A_2 {
    public c(String path, FirebaseFirestore firestore) {
        super(new D3.z_2(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null), firestore);
    }

    public f g(String id) {
        f2.a_2.m(id, "Provided document path must not be null.");
        return new f(new G3.h_2(a.e, id), b);
    }
}
