// Stand-in for Google Mobile Ads' runnable that initializes on an executor (kinds 0 and 1).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class InitializationTask implements Runnable {
    public final MobileAdsSettingManager settingManager;
    public final Context context;
    public final int kind;

    public InitializationTask(MobileAdsSettingManager settingManager, Context context, int kind) {
        this.settingManager = settingManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.settingManager.completeInitialization(this.context);
    }
}
