// Stand-in for Cloud Firestore (document key): the path collection/.../id in a.
package G3;

import java.util.ArrayList;
import java.util.Arrays;

public final class h_2 {
    public final j_2 a;

    public h_2(String collection, String id) {
        ArrayList<String> segments = new ArrayList<>(Arrays.asList(collection.split("/")));
        segments.add(id);
        this.a = new j_2(segments);
    }

    /** The path of the collection holding the document. */
    public String b() {
        return String.join("/", a.a.subList(0, a.a.size() - 1));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && a.equals(((h_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", a.a);
    }
}
