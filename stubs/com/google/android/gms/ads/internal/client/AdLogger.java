// Stand-in for Google Mobile Ads' internal logger.
package com.google.android.gms.ads.internal.client;

import android.util.Log;

public final class AdLogger {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
