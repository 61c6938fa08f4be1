// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the native ad
// loader, with the fields the app's inlined builder path reads (its request mapper, context and loader).
// No ad network is reached here: every load ends in "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.mt2;
import com.google.android.gms.internal.ads.w1;

public class AdLoader {
    public final mt2 a;
    public final Context b;
    public final w1 c_4;

    public AdLoader(Context context, w1 loader, mt2 mapper) {
        this.b = context;
        this.c_4 = loader;
        this.a = mapper;
    }

    public boolean isLoading() {
        return false;
    }

    private AdListener listener;

    /** No ad network is reached here: the load ends in "no fill" on the builder's ad listener. */
    public void loadAds(AdRequest request, int count) {
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        }
    }

    public static class Builder {
        private final Context context;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            AdLoader loader = new AdLoader(context, null, null);
            loader.listener = listener;
            return loader;
        }
    }
}
