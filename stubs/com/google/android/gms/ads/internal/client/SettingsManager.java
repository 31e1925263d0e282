// Stand-in for Google Mobile Ads' internal settings manager (the ad service is not served here):
// keeps what it is given.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbou;

public final class SettingsManager {
    public InitializationCallback initializationCallback;
    public zzbou adapterCreator;

    public void zzs(InitializationCallback callback) throws RemoteException {
        this.initializationCallback = callback;
    }

    public void zzo(zzbou creator) throws RemoteException {
        this.adapterCreator = creator;
    }
}
