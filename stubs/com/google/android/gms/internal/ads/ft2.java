// Stand-in for Google Mobile Ads' internal ad-listener wrapper (com.google.android.gms.internal.ads,
// obfuscated in the library), named as the app's inlined AdLoader.Builder path calls it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public final class ft2 {
    public final AdListener listener;

    public ft2(AdListener listener) {
        this.listener = listener;
    }
}
