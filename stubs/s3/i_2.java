// Stand-in for the Firebase executor that runs each command directly on the calling thread.
package s3;

import java.util.concurrent.Executor;

public enum i_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
