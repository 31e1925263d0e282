// Stand-in for Cloud Firestore (immutable sorted set): its elements, in their order, iterated through SortedSetIterator.
package com.google.firebase.database.collection;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ImmutableSortedSet implements Iterable {
    public final Keys keys;

    public ImmutableSortedSet(Keys keys) {
        this.keys = keys;
    }

    public boolean contains(Object element) {
        return keys.containsKey(element);
    }

    @Override
    public Iterator iterator() {
        return new SortedSetIterator(keys.keySet().iterator());
    }

    /** The elements as keys, in order. */
    public static final class Keys extends LinkedHashMap {
    }
}
