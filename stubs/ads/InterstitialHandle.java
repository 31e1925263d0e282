// Stand-in for Google Mobile Ads' InterstitialAd (the ad service is not served here; none is
// ever loaded).
package ads;

import android.app.Activity;

public interface InterstitialHandle {
    void show(Activity activity);
}
