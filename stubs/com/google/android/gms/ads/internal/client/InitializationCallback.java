// Stand-in for Google Mobile Ads' initialization callback given to the settings manager.
package com.google.android.gms.ads.internal.client;

public final class InitializationCallback {
    public final MobileAdsSettingManager settingManager;

    public InitializationCallback(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }
}
