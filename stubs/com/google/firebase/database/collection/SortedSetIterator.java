// Stand-in for Cloud Firestore (sorted collection iterator): walks the wrapped iterator.
package com.google.firebase.database.collection;

import java.util.Iterator;

public final class SortedSetIterator implements Iterator {
    public final Iterator iterator;

    public SortedSetIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
