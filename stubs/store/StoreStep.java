// Stand-in for a piece of Cloud Firestore's local store that no job reaches: holds values only.
package store;

import java.util.function.Supplier;

public class StoreStep implements Supplier<Object> {
    public final Object target;
    public final int kind;

    public StoreStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
