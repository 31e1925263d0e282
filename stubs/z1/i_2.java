// Stand-in for Google Mobile Ads' internal logger.
package z1;

import android.util.Log;

public final class i_2 {
    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
