/*
 * Credits the amount from a watched ad to the current user and records it in selectedIndex for
 * PopularityAdCallback to report after the ad closes. saveEventually queues the save until it can
 * reach the server, and currentUser must be non-null here.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import android.util.Log;


public class PopularityRewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final PopularityActivity activity;

    public PopularityRewardListener(PopularityActivity popularityActivity) {
        this.activity = popularityActivity;
    }

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
        activity.selectedIndex = rewardItem.getAmount();
        activity.currentUser.addCredit(rewardItem.getAmount());
        activity.currentUser.saveEventually();
    }
}
