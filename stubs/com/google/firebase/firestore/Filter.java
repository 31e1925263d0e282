// Stand-in for Cloud Firestore (field filter): a field compared by an operator with a value.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FilterOperator;

public final class Filter {
    public final FieldPath field;
    public final FilterOperator operator;
    public final Object value;

    public Filter(FieldPath field, FilterOperator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }
}
