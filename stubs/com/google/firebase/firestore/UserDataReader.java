// Stand-in for Cloud Firestore (user data reader): turns an app value into a stored field value (whole numbers as Long, Date kept, lists and maps copied).
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ParseContext;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import remote.proto.Value;

public final class UserDataReader {
    public Value parseData(Object value, ParseContext context) {
        return new Value(normalize(value));
    }

    /** A whole document's fields from a map of field name -> value. */
    public ObjectValue parseSetData(Map data) {
        ObjectValue fields = new ObjectValue();
        for (Object item : data.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            fields.set(FieldPath.of((String) entry.getKey()).internalPath, parseData(entry.getValue(), null));
        }
        return fields;
    }

    /** A copy of value in the stored types; other types are refused. */
    public static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Float) {
            return Double.valueOf(((Float) value).doubleValue());
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof List) {
            ArrayList copy = new ArrayList();
            for (Object item : (List) value) {
                copy.add(normalize(item));
            }
            return copy;
        }
        if (value instanceof Map) {
            LinkedHashMap copy = new LinkedHashMap();
            for (Object item : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                copy.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return copy;
        }
        // Objects Firestore would map by their getters, and its own Timestamp, GeoPoint, Blob and
        // references, are refused here.
        throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
    }
}
