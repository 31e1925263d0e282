// Stand-in for Cloud Firestore's logger that no job reaches: logs nothing.
package logging;

public final class Logger {
    public static void log(int level, String tag, String format, Object... args) {
    }
}
