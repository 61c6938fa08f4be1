/*
 * Handles a rewarded ad on the crush screen. When the user earns the reward it sets the activity's
 * adShown flag, adds one ads credit to the current user and saves that user in the background with
 * no completion callback.
 */
package app.crush.listeners;

import android.util.Log;


import com.brametix.app.home.encounters.CrushActivity;

public final class CrushRewardListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final CrushActivity activity;

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        Log.d("Admob", "The user earned the reward.");
        rewardItem.getAmount();
        activity.adShown = true;
        activity.currentUser.addAdsCredit(1);
        activity.currentUser.saveInBackground();
    }

    public CrushRewardListener(CrushActivity crushActivity) {
        this.activity = crushActivity;
    }
}
