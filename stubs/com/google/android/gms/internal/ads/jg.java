// Stand-in for Google Mobile Ads' internal native-ad listener wrapper (com.google.android.gms.internal.ads,
// obfuscated in the library), named as the app's inlined AdLoader.Builder path calls it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class jg {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public jg(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
