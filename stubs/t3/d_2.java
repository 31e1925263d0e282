// Stand-in for Cloud Firestore (immutable sorted set): the elements of a, in their order, iterated through t3.c.
package t3;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class d_2 implements Iterable {
    public final Keys a;

    public d_2(Keys a) {
        this.a = a;
    }

    @Override
    public Iterator iterator() {
        return new c(a.keySet().iterator());
    }

    /** The elements as keys, in order; f tells whether one is present. */
    public static final class Keys extends LinkedHashMap {
        public boolean f(Object key) {
            return containsKey(key);
        }
    }
}
