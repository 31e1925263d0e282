// Stand-in for a piece of a Firebase library's connection handling that no job reaches: holds values only.
package sessions;

public class ConnectionMonitor {
    public Session connection;
    public Object pending;

    public static class Session {
        public Object b;

        public void d() {
        }
    }
}
