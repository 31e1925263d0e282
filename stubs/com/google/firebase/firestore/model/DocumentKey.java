// Stand-in for Cloud Firestore (document key): the path collection/.../id.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Arrays;

public final class DocumentKey {
    public final BasePath path;

    public DocumentKey(String collection, String id) {
        ArrayList<String> segments = new ArrayList<>(Arrays.asList(collection.split("/")));
        segments.add(id);
        this.path = new BasePath(segments);
    }

    /** The path of the collection holding the document. */
    public String getCollectionPath() {
        // Returns a slash-joined String here, where Firestore's DocumentKey returns a
        // ResourcePath.
        return String.join("/", path.segments.subList(0, path.segments.size() - 1));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", path.segments);
    }
}
