package app.home.nearby.location;

import android.util.Log;

public class NativeAdFailedListener extends c.g.b.c.a.c_2 {
    public final NearbyFragment fragment;
    public NativeAdFailedListener (final NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }
    /**
     * Ads are inserted only when nativeAdView.a() returns false. insertAds itself does nothing
     * while adItems is empty.
     */
    @Override
    public void f( c.g.b.c.a.m errorCode) {
        Log.e("MainActivity", "The previous native ad failed to load. Attempting"
                + " to load another.");
        if (fragment.nativeAdView.a()) {
            return;
        }
        fragment.insertAds();
    }
}
