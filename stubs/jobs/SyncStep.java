// Stand-in for a piece of a Firebase library's background sync that no job reaches: holds values only.
package jobs;

public class SyncStep implements Runnable {
    public final SyncWorker worker;
    public final int kind;

    public SyncStep(SyncWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
