// Stand-in for Google Mobile Ads' AdRequest (the ad service is not served here).
package com.google.android.gms.ads;

public final class AdRequest {
    public final R0.f a;

    public AdRequest(R0.f builder) {
        this.a = builder;
    }
}
