// Stand-in for Cloud Firestore (a stored field value): holds the plain value (String, Long, Double, Boolean, Date, List, Map or null).
package remote.proto;

import java.util.Objects;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && Objects.equals(value, ((Value) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
