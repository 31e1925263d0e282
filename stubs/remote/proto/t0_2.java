// Stand-in for Cloud Firestore (a stored field value): a holds the plain value (String, Long, Double, Boolean, Date, List, Map or null).
package remote.proto;

import java.util.Objects;

public final class t0_2 {
    public final Object a;

    public t0_2(Object a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t0_2 && Objects.equals(a, ((t0_2) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
