// Stand-in for Cloud Firestore (model path): the segments of a field path or of a document path.
package com.google.firebase.firestore.model;

import java.util.List;

public final class BasePath {
    public final List<String> segments;

    public BasePath(List<String> segments) {
        this.segments = segments;
    }

    /** A field's name, or a document's id. */
    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BasePath && segments.equals(((BasePath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
