// Stand-in for Cloud Firestore (query snapshot): the view b of query a in firestore c.
package B3;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public final class D_2 {
    public final A_2 a;
    public final D3.O_2 b;
    public final FirebaseFirestore c;

    public D_2(A_2 a, D3.O_2 b, FirebaseFirestore c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** The documents as B3.B_2 snapshots, in query order. */
    public List d() {
        ArrayList out = new ArrayList();
        for (Object item : b.b.b) {
            G3.k_2 document = (G3.k_2) item;
            out.add(new B_2(c, document.a, document, b.e, b.f.a.f(document.a)));
        }
        return out;
    }
}
