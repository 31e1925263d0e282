// Stand-in for a piece of Cloud Firestore's remote store that no job reaches: holds values only.
package remote;

import async.TaskQueue;

public class RemoteStream {
    public static long healthCheckDelayMs;
    public StreamState state;
    public Backoff backoff;
    public Object healthCheck;
    public TaskQueue queue;

    public static class Backoff {
        /**
         * Does nothing here; Firestore's backoff resets its next delay to zero.
         */
        public void reset() {
        }
    }
}
