// Stand-in for Google Mobile Ads' internal loader builder (com.google.android.gms.internal.ads, obfuscated
// in the library), named as the app's inlined AdLoader.Builder path calls it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class q {
    ft2 adListener;

    public void C2(jg nativeAdListener) throws RemoteException {
    }

    public void j0(ft2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public w1 zze() throws RemoteException {
        return new w1(new x1(), adListener);
    }
}
