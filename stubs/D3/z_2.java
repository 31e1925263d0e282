// Stand-in for Cloud Firestore (core query): a collection e with filters f, orderings a and limit g_2, matched against stored documents.
package D3;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class z_2 {
    /** The ordering by document key that ends every sort. */
    public static final y_2 j = new y_2(1, new G3.j_2(Collections.singletonList("__name__")));
    public final List a;
    public final String d;
    public final String e;
    public final List f;
    public final long g_2;
    public final Object h;
    public final Object i;

    /** Collection path e, collection group d, orderings a (y_2), filters f (B3.n_2), limit g_2 (-1 none), cursors h and i. */
    public z_2(String e, String d, List a, List f, long g_2, Object h, Object i) {
        this.e = e;
        this.d = d;
        this.a = a;
        this.f = f;
        this.g_2 = g_2;
        this.h = h;
        this.i = i;
    }

    /** Whether the path names a document rather than a collection. */
    public boolean f() {
        return d == null && e.split("/").length % 2 == 0;
    }

    public z_2 g(long limit) {
        return new z_2(e, d, a, f, limit, h, i);
    }

    /** In the collection, passing every filter, and holding every ordered field. */
    boolean matches(G3.k_2 document) {
        if (!document.a.b().equals(e)) {
            return false;
        }
        for (Object item : f) {
            B3.n_2 filter = (B3.n_2) item;
            Object value = value(document, filter.a.a);
            Object wanted = U1.i_2.normalize(filter.c);
            boolean passes = filter.b == k_2.EQUAL
                    ? Objects.equals(value, wanted)
                    : value != null && rank(value) == rank(wanted) && order(value, wanted) > 0;
            if (!passes) {
                return false;
            }
        }
        for (Object item : a) {
            if (value(document, ((y_2) item).b) == null) {
                return false;
            }
        }
        return true;
    }

    int compare(G3.k_2 x, G3.k_2 y) {
        for (int n = 0; n <= a.size(); n++) {
            y_2 by = n < a.size() ? (y_2) a.get(n) : j;
            int result = order(value(x, by.b), value(y, by.b));
            if (result != 0) {
                return by.a == 2 ? -result : result;
            }
        }
        return 0;
    }

    private static Object value(G3.k_2 document, G3.j_2 path) {
        if (path.equals(j.b)) {
            return document.a.toString();
        }
        remote.proto.t0_2 value = document.e.f(path);
        return value == null ? null : value.a;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof Date ? 3 : value instanceof String ? 4 : 5;
    }

    private static int order(Object x, Object y) {
        int result = rank(x) - rank(y);
        if (result != 0) {
            return result;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return x instanceof Comparable ? ((Comparable) x).compareTo(y) : 0;
    }
}
