package app.home.nearby.location;

public final class NativeAdListener implements c.g.b.c.a.c0.b_2.c_2 {
    public final NearbyFragment fragment;

    public NativeAdListener(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Ads are collected as they arrive. insertAds runs only when nativeAdView.a() returns false.
     */
    @Override
    public final void a(final c.g.b.c.a.c0.b_2 unifiedNativeAd) {
        fragment.adItems.add(unifiedNativeAd);

        if (!fragment.nativeAdView.a()) {
            fragment.insertAds();
        }
    }
}
