/*
 * Handles a rewarded ad on the liked-you screen. When the user earns the reward it sets the
 * activity's pendingRefresh flag, adds one ads credit to the current user and saves that user in
 * the background. The credit is always one, whatever amount the reward item reports.
 */
package app.crush.listeners;

import android.util.Log;


import com.brametix.app.home.encounters.LikedYouActivity;

public final class LikedYouRewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final LikedYouActivity activity;

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        LikedYouActivity likedYouActivity = this.activity;
        Log.d("Admob", "The user earned the reward.");
        rewardItem.getAmount();
        likedYouActivity.pendingRefresh = true;
        likedYouActivity.currentUser.addAdsCredit(1);
        likedYouActivity.currentUser.saveInBackground();
    }

    public LikedYouRewardListener(LikedYouActivity likedYouActivity) {
        this.activity = likedYouActivity;
    }
}
