/*
 * Reward callback for the chat's rewarded ad. It logs the reward, sets rewardEarned on the
 * activity, adds one ads credit to the current user and saves the user in the background.
 */
package app.connections.ui;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.brametix.app.home.connections.ChatActivity;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final ChatActivity activity;

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ChatActivity chatActivity = this.activity;
        chatActivity.getClass();
        Log.d("Admob", "The user earned the reward.");
        rewardItem.getAmount();
        chatActivity.rewardEarned = true;
        // The credit is always 1, whatever amount the reward item carries, and the save has no
        // callback.
        chatActivity.currentUser.addAdsCredit(1);
        chatActivity.currentUser.saveInBackground();
    }

    public RewardEarnedListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
