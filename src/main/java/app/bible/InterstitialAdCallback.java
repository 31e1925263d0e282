/*
 * Handles the result of an interstitial ad load for the main activity: a failure is only logged,
 * and a loaded ad is shown at once on that activity.
 */
package app.bible;

import android.util.Log;

import adcore.AdLoadError;
import ads.InterstitialHandle;
import ads.InterstitialLoadCallback;

import com.bribetra.bibkreyol.MainActivity;

public final class InterstitialAdCallback extends InterstitialLoadCallback {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        Log.e("MainActivity", "Interstitial ad failed to load: " + error.message);
    }

    /**
     * The loaded object is cast to InterstitialHandle, so any other type throws
     * ClassCastException.
     */
    @Override
    public final void onAdLoaded(Object interstitialAd) {
        ((InterstitialHandle) interstitialAd).show(this.activity);
    }
}
