/*
 * Handles the result of the spot query. A non-empty list replaces fragment.items, drops pending
 * ads, shows the feed and, for users without premium, asks for native ads. Ads collect in
 * fragment.adsToInsert, and fragment.insertPendingAds runs once the loader is no longer loading.
 * An empty list or an error shows the empty view, with text chosen by whether e is null.
 */
package app.hangout.spot;

import android.view.View;

import app.model2.HangoutSpot;

import com.brametix.app.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

/**
 * The spots of the feed query: they fill the feed (the explanation shows on the first load), and
 * users without premium get native ads mixed in; no spots or an error show the empty view.
 */
public final class HangoutQueryCallback implements FindCallback<HangoutSpot> {
    public final HangoutSpotFragment fragment;

    public HangoutQueryCallback(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<HangoutSpot> spots, ParseException e) {
        // Returning before any view or getString call keeps a detached fragment from being
        // touched.
        if (!fragment.isAdded()) return;
        fragment.swipeRefresh.setRefreshing(false);
        // An error and an empty result both fall to the else branch, where e picks the message.
        if (e == null && !spots.isEmpty()) {
            fragment.items.clear();
            // Ads from an earlier load that were not inserted yet are dropped along with the old
            // spots.
            fragment.adsToInsert.clear();
            fragment.items.addAll(spots);
            // The preference defaults to true, so the explanation shows until something stores
            // false under that key.
            if (fragment.preferences.getBoolean("IS_HANGOUT_SPOT", true)) {
                fragment.nearbyExplanationLayout.setVisibility(View.VISIBLE);
            }
            // The adapter notification is posted to run on feedView's queue after this callback
            // returns.
            fragment.feedView.post(new NotifyAdapterRunnable2(fragment));
            fragment.showContent(true);
            if (!fragment.currentUser.isPremium()) {
                // Integer division: 8 spots give 0 (no loader built), 9 to 17 give 1, and 27 give
                // 3.
                loadNativeAds(spots.size() / 9);
            }
        } else {
            fragment.showContent(false);
            fragment.imageView.setImageResource(R.drawable.ic_hangout_);
            if (e == null) {
                fragment.titleText.setText(R.string.no_hangout_spot_near);
                fragment.briefText.setText(R.string.no_hangout_spot_update);
            } else {
                fragment.titleText.setText(R.string.hangout_spot_load_failed);
                fragment.briefText.setText(R.string.faailed_try_again);
            }
        }
    }

    /** One ad is asked for every nine spots; they go in once the loader is done. */
    private void loadNativeAds(int count) {
        // With no ads to ask for, or a detached fragment, fragment.adLoader keeps its previous
        // value.
        if (count <= 0 || fragment.getActivity() == null) return;
        fragment.adLoader = new AdLoader.Builder(fragment.getActivity(), "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        fragment.adsToInsert.add(nativeAd);
                        // insertPendingAds runs only from the callback that finds the loader idle,
                        // so a batch of 3 ads is inserted together, not one at a time.
                        if (!fragment.adLoader.isLoading()) {
                            fragment.insertPendingAds();
                        }
                    }
                })
                .build();
        // A single request asks for up to count ads.
        fragment.adLoader.loadAds(new AdRequest.Builder().build(), count);
    }
}
