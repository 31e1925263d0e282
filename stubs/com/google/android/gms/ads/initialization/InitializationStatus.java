// Stand-in for Google Mobile Ads' InitializationStatus (the ad service is not served here); no
// members are read.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
