// Stand-in for Google Mobile Ads' internal adapter creator (the ad service is not served here).
package com.google.android.gms.internal.ads;

public final class zzbou {
}
