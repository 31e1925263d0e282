// Stand-in for Cloud Firestore (field mask): the paths an update writes.
package com.google.firebase.firestore.model.mutation;

import java.util.Set;

public final class FieldMask {
    public final Set mask;

    public FieldMask(Set mask) {
        this.mask = mask;
    }
}
