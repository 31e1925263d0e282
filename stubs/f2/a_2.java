// Stand-in for Cloud Firestore (preconditions): m rejects a null value with the given message.
package f2;

public final class a_2 {
    public static Object m(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
