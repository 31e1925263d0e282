// Stand-in for Cloud Firestore (field path): names one field by its model path.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.util.Preconditions;

import java.util.Collections;

public final class FieldPath {
    public final BasePath internalPath;

    public FieldPath(BasePath internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPath of(String field) {
        Preconditions.checkNotNull(field, "Provided field path must not be null.");
        // Empty names pass; Firestore throws.
        return new FieldPath(new BasePath(Collections.singletonList(field)));
    }
}
