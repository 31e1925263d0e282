// Stand-in for Cloud Firestore (a document's fields): field name -> value, in insertion order.
package com.google.firebase.firestore.model;

import java.util.LinkedHashMap;

import remote.proto.Value;

public final class ObjectValue {
    public final LinkedHashMap<String, Value> fields = new LinkedHashMap<>();

    /** The value at path, or null when the field is missing. */
    public Value get(BasePath path) {
        // Looked up flat by the dotted name in this stub, unlike Firestore's nested maps.
        return fields.get(path.toString());
    }

    public void set(BasePath path, Value value) {
        fields.put(path.toString(), value);
    }
}
