// Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not served here): every load
// answers "no fill" on the main thread, so none is ever loaded.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdLoadError;

import com.google.android.gms.ads.AdRequest;

public interface InterstitialHandle {
    void show(Activity activity);

    static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdLoadError(3, "No fill.")));
    }
}
