/*
 * Shows the loaded ad from the popularity screen when one is ready. Otherwise it hides the loading
 * indicator and tells the user the video has not loaded yet.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import android.util.Log;
import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.R;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final PopularityActivity activity;

    public RewardedAdClickListener(PopularityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (activity.interstitialAd != null) {
            // The callback is attached before show() so dismissal and failure events reach
            // PopularityAdCallback, while the reward listener credits the user.
            activity.interstitialAd.setFullScreenContentCallback(new PopularityAdCallback(activity));
            activity.interstitialAd.show(activity, new PopularityRewardListener(activity));
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            AppUtils.hideLoading(activity);
            AppUtils.showMessage(activity, activity.getString(R.string.video_ads_not_loaded), true);
        }
    }

}
