// Stand-in for a piece of Cloud Firestore's sync engine that no job reaches: holds values only.
package sync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.function.Supplier;

public class CallbackTask implements OnCompleteListener<Object>, Supplier<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(Task<Object> task) {
    }

    @Override
    public Object get() {
        return null;
    }
}
