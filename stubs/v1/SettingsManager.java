// Stand-in for Google Mobile Ads' internal settings manager (the ad service is not served here):
// keeps what it is given.
package v1;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbou;

public final class SettingsManager {
    public T0_2 a;
    public zzbou b;

    public void zzs(T0_2 callback) throws RemoteException {
        this.a = callback;
    }

    public void zzo(zzbou creator) throws RemoteException {
        this.b = creator;
    }
}
