/*
 * Shared listener that runs when a rewarded ad grants its reward. It sets
 * ActivityNavigator.rewardPending, adds one ads credit to the fetched current user and saves that
 * user in the background.
 */
package app.chat.actions;

import android.util.Log;

import app.model2.AppUser;

public final class RewardEarnedListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public static final RewardEarnedListener INSTANCE = new RewardEarnedListener();

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        Log.d("Admob", "The user earned the reward.");
        rewardItem.getAmount();
        ActivityNavigator.rewardPending = true;
        AppUser.currentFetched().addAdsCredit(1);
        AppUser.currentFetched().saveInBackground();
    }
}
