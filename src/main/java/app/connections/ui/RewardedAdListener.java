/*
 * Rewarded-ad listener for ChatActivity that records an earned reward. It sets rewardEarned, which
 * ChatCallAdListener and ChatStartCallAdListener read on dismissal, and adds one ad credit to the
 * current user, saved in the background.
 */
package app.connections.ui;

import android.util.Log;


import com.brametix.app.home.connections.ChatActivity;

public final class RewardedAdListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {
    public final ChatActivity activity;

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        ChatActivity chatActivity = activity;
        Log.d("Admob", "The user earned the reward.");

        rewardItem.getAmount();

        chatActivity.rewardEarned = true;
        chatActivity.currentUser.addAdsCredit(1);
        chatActivity.currentUser.saveInBackground();
    }

    public RewardedAdListener(ChatActivity activity) {
        super();

        this.activity = activity;
    }
}
