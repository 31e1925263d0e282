// Stand-in for Cloud Firestore (assertions): H fails with the message when the condition is false.
package h2;

public final class g {
    public static void H(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
