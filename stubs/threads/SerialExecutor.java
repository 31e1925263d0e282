// Stand-in for a serial executor of a Firebase library that no job reaches: runs the task on the caller.
package threads;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
