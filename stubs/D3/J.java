// Stand-in for Cloud Firestore (parse accumulator): collects the field mask (c_2) and transforms (d_3) of one update.
package D3;

import java.util.ArrayList;
import java.util.HashSet;

public final class J {
    public final int a;
    public final HashSet c_2 = new HashSet();
    public final ArrayList d_3 = new ArrayList();

    public J(int dataSource) {
        this.a = dataSource;
    }

    /** The root parse context. */
    public K_2 g() {
        return new K_2(this, null);
    }
}
