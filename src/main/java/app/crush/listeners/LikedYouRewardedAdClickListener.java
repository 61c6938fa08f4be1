/*
 * Shows the liked-you screen's rewarded ad when tapped, with a reward listener tied to that
 * screen. When the ad field is null it only writes a debug log.
 */
package app.crush.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouRewardedAdClickListener implements View.OnClickListener {
    public final LikedYouActivity activity;
    /**
     * This Activity is the one the ad is shown on. It is kept apart from the screen whose ad and
     * state are used, although a caller may pass the same object for both.
     */
    public final Activity context;

    @Override
    public final void onClick(View view) {
        LikedYouActivity likedYouActivity = this.activity;
        Activity activity = this.context;
        com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = likedYouActivity.ad;
        if (rewardedAd != null) {
            // A new reward listener is created on each tap, so every reward is credited to the
            // screen held by this listener.
            rewardedAd.show(activity, new LikedYouRewardListener(likedYouActivity));
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }
    }

    public LikedYouRewardedAdClickListener(LikedYouActivity likedYouActivity, Activity activity) {
        this.activity = likedYouActivity;
        this.context = activity;
    }
}
