// Stand-in for Cloud Firestore (document reference): key a in firestore b; b(map) sets the document, a(listener) listens to it.
package B3;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.Map;

public final class f {
    public final G3.h_2 a;
    public final FirebaseFirestore b;

    public f(G3.h_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    /** Replaces the document by data; the task's result is null. */
    public final Task b(Map data) {
        f2.a_2.m(data, "Provided data must not be null.");
        b.i.j();
        H3.l_2 set = new H3.l_2(a, b.g.i(data), null, new H3.m_2(null, null), Collections.emptyList());
        return b.i.c_2.c(Collections.singletonList(set));
    }

    /** Adds a snapshot listener (B3.g results) told now and after every write that changes the document. */
    public final void a(h_2 listener) {
        f2.a_2.m(listener, "Provided EventListener must not be null.");
        b.i.j();
        b.i.c_2.listen(a, b.e, listener, b);
    }
}
