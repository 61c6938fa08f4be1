/*
 * Follows the full-screen ad's lifecycle on the popularity screen. It hides the loading indicator
 * once the ad shows or fails to show. After dismissal it disables the free-credits button, loads
 * the next ad and reports any reward earned.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import app.chat.actions.AppUtils;

import com.brametix.app.R;

public class PopularityAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final PopularityActivity activity;

    public PopularityAdCallback(PopularityActivity popularityActivity) {
        this.activity = popularityActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.freeCreditsButton.setEnabled(false);
        activity.interstitialAd = activity.loadInterstitialAd();
        // selectedIndex holds the amount set by PopularityRewardListener, and resetting it to 0
        // keeps the message from repeating on a later dismissal; for example, a reward of 5 shows
        // "5 " followed by the credit-added text.
        if (activity.selectedIndex != 0) {
            AppUtils.showMessage(activity, activity.selectedIndex + " " + activity.getString(R.string.credit_added_to_yo_a), false);
            activity.selectedIndex = 0;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        AppUtils.showMessage(activity, activity.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideLoading(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppUtils.hideLoading(activity);
        // The shown ad is dropped so RewardedAdClickListener reports it as not ready until the
        // dismissal handler loads a replacement.
        activity.interstitialAd = null;
    }

}
