/*
 * When the hangout fragment's ad grants a reward, this sets adShowRequested, adds one ad credit
 * and saves the user in the background. The credit is always one, whatever the reward item
 * reports.
 */
package app.hangout.spot;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardListener implements OnUserEarnedRewardListener {
  
  private final HangoutSpotFragment fragment;

  public RewardListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onUserEarnedReward(RewardItem rewardItem) {
    Log.d("Admob", "The user earned the reward.");
    rewardItem.getAmount();
    // Grant the reward.
    fragment.adShowRequested = true;
    fragment.currentUser.addAdsCredit(1);
    fragment.currentUser.saveInBackground();
  }
}
