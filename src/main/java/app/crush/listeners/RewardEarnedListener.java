/*
 * When ChatFragment's rewarded ad grants its reward, this marks rewardEarned, adds one ad credit
 * and saves the user in the background. FilterAdCallback checks rewardEarned on dismissal and
 * spends that credit, so the flag only counts if it is set before the ad is dismissed.
 */
package app.crush.listeners;

import android.util.Log;

public final class RewardEarnedListener implements com.google.android.gms.ads.OnUserEarnedRewardListener {

  private final ChatFragment fragment;

  public RewardEarnedListener(ChatFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
    Log.d("Admob", "The user earned the reward.");
    rewardItem.getAmount();
    // Grant the reward.
    fragment.rewardEarned = true;
    // The credit added is always one, whatever amount the reward item carries.
    fragment.currentUser.addAdsCredit(1);
    fragment.currentUser.saveInBackground();
  }
}
