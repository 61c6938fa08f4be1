/*
 * Shows the fragment's loaded full-screen ad on click, with RewardListener handling the reward. If
 * no ad is loaded, the click only logs.
 */
package app.hangout.spot;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class RewardAdClickListener implements View.OnClickListener {
  
  private final HangoutSpotFragment fragment;
  private final Activity activity;

  public RewardAdClickListener(HangoutSpotFragment fragment, Activity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (fragment.interstitialAd != null) {
      fragment.interstitialAd.show(activity, new RewardListener(fragment));
    } else {
      Log.d("Admob", "The rewarded ad wasn't ready yet.");
    }
  }
}
