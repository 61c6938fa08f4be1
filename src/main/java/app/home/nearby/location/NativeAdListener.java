package app.home.nearby.location;

public final class NativeAdListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final NearbyFragment fragment;

    public NativeAdListener(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ads are collected as they arrive. insertAds runs only when nativeAdView.isLoading() returns false.
     */
    @Override
    public final void onNativeAdLoaded(final com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        fragment.adItems.add(unifiedNativeAd);

        if (!fragment.nativeAdView.isLoading()) {
            fragment.insertAds();
        }
    }
}
