// Stand-in for Google Mobile Ads' internal flag registry (the ad service is not served here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbci {
    /** Key of the flag that allows initializing off the calling thread. */
    public static final Object zzll = new Object();

    /** Loads the flags; there are none to load. */
    public static void zza(Context context) {
    }
}
