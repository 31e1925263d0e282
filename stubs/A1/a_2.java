// Stand-in for Google Mobile Ads' interstitial loader (the ad service is not served here): every
// load answers "no fill" on the main thread.
package A1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdLoadError;
import ads.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;

public final class a_2 {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdLoadError(3, "No fill.")));
    }
}
