// Stand-in for Google Mobile Ads' internal loader (com.google.android.gms.internal.ads, obfuscated in the
// library), named as the app's inlined AdLoader.Builder path calls it. No ad network is reached here:
// every load ends in "no fill" on the ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public final class w1 {
    private final ft2 adListener;

    public w1(x1 loader) {
        this(loader, null);
    }

    w1(x1 loader, ft2 adListener) {
        this.adListener = adListener;
    }

    public void r1(k1 request, int count) throws RemoteException {
        if (adListener != null) {
            adListener.listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }
    }
}
