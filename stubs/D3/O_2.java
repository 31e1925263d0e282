// Stand-in for Cloud Firestore (view snapshot): the documents b of query a at one moment.
package D3;

import java.util.LinkedHashMap;
import java.util.List;

public final class O_2 {
    public final z_2 a;
    public final Docs b;
    /** Never from a cache: the in-memory store is the server. */
    public final boolean e = false;
    /** Keys with pending writes: none, writes apply at once. */
    public final t3.d_2 f = new t3.d_2(new t3.d_2.Keys());

    public O_2(z_2 a, List<G3.k_2> documents) {
        this.a = a;
        this.b = new Docs(documents);
    }

    /** The documents by key (a) and in query order (b). */
    public static final class Docs {
        public final LinkedHashMap a = new LinkedHashMap();
        public final t3.d_2 b;

        Docs(List<G3.k_2> documents) {
            t3.d_2.Keys ordered = new t3.d_2.Keys();
            for (G3.k_2 document : documents) {
                a.put(document.a, document);
                ordered.put(document, Boolean.TRUE);
            }
            this.b = new t3.d_2(ordered);
        }
    }
}
