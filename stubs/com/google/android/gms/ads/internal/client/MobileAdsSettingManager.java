// Stand-in for Google Mobile Ads' initialization state (MobileAds' singleton; the ad service is not
// served here): completeInitialization(context) completes initialization on the calling thread and
// calls the queued listeners.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    /** Lock over initListeners, isInitializing and isInitialized. */
    public final Object lock = new Object();
    /** Listeners waiting for initialization. */
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    /** Lock over the start-up. */
    public final Object settingManagerLock = new Object();
    /** Made by ensureSettingManager(context). */
    public SettingsManager settingManager;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingsManager();
        }
    }

    /** Completes initialization and calls each queued listener. */
    public void completeInitialization(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        InitializationStatus status = getInitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }
}
