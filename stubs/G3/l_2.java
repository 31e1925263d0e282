// Stand-in for Cloud Firestore (a document's fields): field name -> value, in insertion order.
package G3;

import java.util.LinkedHashMap;

import remote.proto.t0_2;

public final class l_2 {
    public final LinkedHashMap<String, t0_2> a = new LinkedHashMap<>();

    /** The value at path, or null when the field is missing. */
    public t0_2 f(j_2 path) {
        return a.get(path.toString());
    }

    public void g(j_2 path, t0_2 value) {
        a.put(path.toString(), value);
    }
}
