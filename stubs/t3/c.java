// Stand-in for Cloud Firestore (sorted collection iterator): walks the iterator b.
package t3;

import java.util.Iterator;

public final class c implements Iterator {
    public final Iterator b;

    public c(Iterator b) {
        this.b = b;
    }

    @Override
    public boolean hasNext() {
        return b.hasNext();
    }

    @Override
    public Object next() {
        return b.next();
    }
}
