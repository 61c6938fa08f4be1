package app.home.nearby.location;

import android.util.Log;

public class NativeAdFailedListener extends com.google.android.gms.ads.AdListener {
    public final NearbyFragment fragment;
    public NativeAdFailedListener (final NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }
    /**
     * Ads are inserted only when nativeAdView.isLoading() returns false. insertAds itself does nothing
     * while adItems is empty.
     */
    @Override
    public void onAdFailedToLoad( com.google.android.gms.ads.LoadAdError errorCode) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting"
                + " to load another.");
        if (fragment.nativeAdView.isLoading()) {
            return;
        }
        fragment.insertAds();
    }
}
