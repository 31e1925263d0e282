// Stand-in for a piece of a Firebase library's background sync that no job reaches: holds values only.
package jobs;

public class SyncWorker {
    public Object executor;
}
