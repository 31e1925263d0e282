// Stand-in for Cloud Firestore (core query): a collection with filters, orderings and a limit, matched against stored documents.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.Document;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import remote.proto.Value;

public final class Query {
    /** The ordering by document key that ends every sort. */
    public static final OrderBy KEY_ORDERING = new OrderBy(1, new BasePath(Collections.singletonList("__name__")));
    public final List explicitSortOrder;
    public final String collectionGroup;
    public final String path;
    public final List filters;
    public final long limit;
    public final Object startAt;
    public final Object endAt;

    /** Orderings are OrderBy, filters Filter; a limit of -1 is none. */
    public Query(String path, String collectionGroup, List explicitSortOrder, List filters, long limit, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.explicitSortOrder = explicitSortOrder;
        this.filters = filters;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /** Whether the path names a document rather than a collection. */
    public boolean isDocumentQuery() {
        return collectionGroup == null && path.split("/").length % 2 == 0;
    }

    public Query limitToFirst(long limit) {
        return new Query(path, collectionGroup, explicitSortOrder, filters, limit, startAt, endAt);
    }

    /** In the collection, passing every filter, and holding every ordered field. */
    boolean matches(Document document) {
        // Only the exact collection path is checked; collectionGroup, startAt and endAt are
        // ignored here, unlike Firestore, which also checks collection groups and bounds.
        if (!document.key.getCollectionPath().equals(path)) {
            return false;
        }
        for (Object item : filters) {
            Filter filter = (Filter) item;
            Object value = value(document, filter.field.internalPath);
            Object wanted = UserDataReader.normalize(filter.value);
            // Every operator other than EQUAL acts as greater-than in this stub, unlike Firestore,
            // which applies each operator as named.
            boolean passes = filter.operator == FilterOperator.EQUAL
                    ? Objects.equals(value, wanted)
                    : value != null && rank(value) == rank(wanted) && order(value, wanted) > 0;
            if (!passes) {
                return false;
            }
        }
        for (Object item : explicitSortOrder) {
            if (value(document, ((OrderBy) item).field) == null) {
                return false;
            }
        }
        return true;
    }

    int compare(Document x, Document y) {
        for (int n = 0; n <= explicitSortOrder.size(); n++) {
            // The closing key ordering is always ascending here, while Firestore gives it the
            // direction of the last explicit ordering.
            OrderBy by = n < explicitSortOrder.size() ? (OrderBy) explicitSortOrder.get(n) : KEY_ORDERING;
            int result = order(value(x, by.field), value(y, by.field));
            if (result != 0) {
                return by.direction == 2 ? -result : result;
            }
        }
        return 0;
    }

    private static Object value(Document document, BasePath path) {
        if (path.equals(KEY_ORDERING.field)) {
            return document.key.toString();
        }
        Value value = document.data.get(path);
        return value == null ? null : value.value;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof Date ? 3 : value instanceof String ? 4 : 5;
    }

    private static int order(Object x, Object y) {
        int result = rank(x) - rank(y);
        if (result != 0) {
            return result;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return x instanceof Comparable ? ((Comparable) x).compareTo(y) : 0;
    }
}
