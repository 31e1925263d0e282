// Stand-in for Cloud Firestore (a document write): with a mask it patches the masked fields of value into the document; with no mask it replaces the document by value (a set).
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.List;

public final class Mutation {
    public final DocumentKey key;
    public final ObjectValue value;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List fieldTransforms;

    public Mutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition, List fieldTransforms) {
        this.key = key;
        this.value = value;
        this.mask = mask;
        this.precondition = precondition;
        this.fieldTransforms = fieldTransforms;
    }
}
