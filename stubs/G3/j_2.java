// Stand-in for Cloud Firestore (model path): the segments of a field path or of a document path.
package G3;

import java.util.List;

public final class j_2 {
    public final List<String> a;

    public j_2(List<String> a) {
        this.a = a;
    }

    /** The last segment: a field's name, or a document's id. */
    public String f() {
        return a.get(a.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && a.equals(((j_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", a);
    }
}
