// Stand-in for assertion and metadata helpers of Cloud Firestore and emoji2 that no job reaches.
package util;

import java.nio.MappedByteBuffer;

public final class Utils {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }

    /**
     * Always null here; emoji2's metadata reader returns a parsed list or throws.
     */
    public static Object readMetadata(MappedByteBuffer buffer) {
        return null;
    }
}
