// Stand-in for Cloud Firestore (field path): a(name) names one field; a is its model path.
package B3;

import java.util.Collections;

public final class j_2 {
    public final G3.j_2 a;

    public j_2(G3.j_2 a) {
        this.a = a;
    }

    public static j_2 a(String field) {
        f2.a_2.m(field, "Provided field path must not be null.");
        return new j_2(new G3.j_2(Collections.singletonList(field)));
    }
}
