// Stand-in for Google Mobile Ads' internal initialization-thread flags (the ad service is not
// served here): both are off.
package com.google.android.gms.internal.ads;

public final class zzbeg {
    public static final Flag zza = new Flag();
    public static final Flag zzb = new Flag();

    public static final class Flag {
        public Object zze() {
            return Boolean.FALSE;
        }
    }
}
