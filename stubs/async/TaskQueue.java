// Stand-in for Cloud Firestore's async queue that no job reaches: holds its executor, schedules nothing.
package async;

import java.util.concurrent.Executor;

public class TaskQueue {
    public Executor executor;

    public Object enqueueAfterDelay(TimerKind kind, long delayMs, Runnable task) {
        return null;
    }

    public void verifyIsCurrentThread() {
    }
}
