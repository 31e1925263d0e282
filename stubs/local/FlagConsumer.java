// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package local;

public class FlagConsumer {
    public final Boolean[] flag;
    public final int kind;

    public FlagConsumer(Boolean[] flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }
}
