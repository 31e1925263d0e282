// Stand-in for Cloud Firestore (server timestamp behaviour): a is the default behaviour, o rejects a null value.
package m0;

public final class a_2 {
    public static final String a = "NONE";

    public static Object o(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
