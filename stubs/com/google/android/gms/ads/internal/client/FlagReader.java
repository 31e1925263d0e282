// Stand-in for Google Mobile Ads' internal flag reader (the ad service is not served here): every
// flag is off.
package com.google.android.gms.ads.internal.client;

public final class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zzb(Object key) {
            return Boolean.FALSE;
        }
    }
}
