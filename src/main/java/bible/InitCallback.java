package bible;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads initialization listener: logs that ads are initialized.
 */
public final class InitCallback implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Logs once per completion; the per-adapter status is not read.
        Log.d("MainActivity", "MobileAds initialized");
    }
}
