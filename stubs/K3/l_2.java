// Stand-in for Cloud Firestore (executors): a posts to the main thread, where listeners are told; b runs at once on the calling thread.
package K3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public static final Executor b = Runnable::run;
}
