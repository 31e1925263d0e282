// Stand-in for Google Mobile Ads' initialization state (MobileAds' singleton; the ad service is not
// served here): b(context) completes initialization on the calling thread and calls the queued
// listeners.
package v1;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class U0 {
    private static final U0 INSTANCE = new U0();

    /** Lock over b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialization. */
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialization is running. */
    public boolean c;
    /** Initialization is done. */
    public boolean d;
    /** Lock over the start-up. */
    public final Object e = new Object();
    /** The settings manager, made by c(context). */
    public SettingsManager f;
    /** The request configuration. */
    public final Object g = new Object();

    public static U0 e() {
        return INSTANCE;
    }

    /** Makes the settings manager. */
    public void c(Context context) {
        if (f == null) {
            f = new SettingsManager();
        }
    }

    /** Completes initialization and calls each queued listener. */
    public void b(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        InitializationStatus status = d();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    /** The initialization status. */
    public InitializationStatus d() {
        return new InitializationStatus();
    }
}
