// Stand-in for Cloud Firestore (field mask): the G3.j_2 paths an update writes.
package H3;

import java.util.Set;

public final class f {
    public final Set a;

    public f(Set a) {
        this.a = a;
    }
}
