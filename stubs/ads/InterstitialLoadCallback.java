// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the ad service is not served here).
package ads;

import adcore.AdLoadError;

public abstract class InterstitialLoadCallback {
    public abstract void onAdLoaded(Object interstitialAd);

    public abstract void onAdFailedToLoad(AdLoadError error);
}
