// Stand-in for a piece of Cloud Firestore's remote store that no job reaches: holds values only.
package remote;

public class StreamTask implements Runnable {
    public final RemoteStream stream;
    public final int kind;

    public StreamTask(RemoteStream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
