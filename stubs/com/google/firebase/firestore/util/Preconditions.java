// Stand-in for Cloud Firestore (preconditions): rejects a null value with the given message.
package com.google.firebase.firestore.util;

public final class Preconditions {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
