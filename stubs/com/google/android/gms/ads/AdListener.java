// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
