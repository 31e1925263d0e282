// Stand-in for Cloud Firestore (query): core query a of firestore b; filters, one-shot get (b()) and snapshot listeners.
package B3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class A_2 {
    public final D3.z_2 a;
    public final FirebaseFirestore b;

    public A_2(D3.z_2 a, FirebaseFirestore b) {
        this.a = a;
        this.b = b;
    }

    /** This query with one more filter. */
    public final A_2 e(n_2 filter) {
        ArrayList filters = new ArrayList(a.f);
        filters.add(filter);
        return new A_2(new D3.z_2(a.e, a.d, a.a, filters, a.g_2, a.h, a.i), b);
    }

    /** whereEqualTo(field, value). */
    public final A_2 f(Object value, String field) {
        return e(new n_2(j_2.a(field), D3.k_2.EQUAL, value));
    }

    /** One-shot get: a task of the B3.D_2 snapshot. */
    public final Task b() {
        b.i.j();
        return Tasks.forResult(new D_2(this, new D3.O_2(a, b.i.c_2.run(a)), b));
    }

    /** Adds a snapshot listener told on the executor now and after every write that changes the result. */
    public final void a(Executor executor, D3.i_2 options, h_2 listener) {
        f2.a_2.m(listener, "Provided EventListener must not be null.");
        b.i.j();
        b.i.c_2.listen(this, executor, listener, b);
    }
}
