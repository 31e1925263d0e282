// Stand-in for Cloud Firestore (the component j3.g hands out): instances a by database id, and what FirebaseFirestore.b takes: the app b, its context c, database id d, the listener executor e and the process-wide store f.
package B3;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class v_2 {
    public final HashMap a = new HashMap();
    public final j3.g b = j3.g.d();
    public final Context c = b.a;
    public final String d = "(default)";
    public final Executor e = K3.l_2.a;
    public final D3.s_2 f = new D3.s_2();
}
