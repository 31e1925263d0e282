// Stand-in for Cloud Firestore (order by): a direction (1 ascending, 2 descending) on a field.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.BasePath;

public final class OrderBy {
    public final int direction;
    public final BasePath field;

    public OrderBy(int direction, BasePath field) {
        this.direction = direction;
        this.field = field;
    }
}
