/*
 * Handles full-screen ad events for ChatFragment's rewarded ad, tied to one target string that is
 * later passed to sendMessage. When the ad shows, the fragment's ad reference is dropped. On
 * dismissal a new ad is loaded, and only if rewardEarned was set (by RewardEarnedListener) does it
 * close the progress dialog, spend one ad credit, save the user and send to the target. If the ad
 * fails to show, rewardEarned is cleared and an error is shown.
 */
package app.crush.listeners;

import android.util.Log;

import app.chat.actions.AppUtils;

import com.brametix.app.R;

public class FilterAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

  private final ChatFragment fragment;
  private final String target;

  public FilterAdCallback(ChatFragment fragment, String target) {
    this.fragment = fragment;
    this.target = target;
  }

  /** Called when ad is dismissed. */
  @Override
  public void onAdDismissedFullScreenContent() {
    Log.d("Admob", "Ad was dismissed.");
    // The reload comes first, so a fresh ad is requested whether or not a reward was earned.
    fragment.rewardedAd = fragment.loadRewardedAd();
    if (fragment.rewardEarned) {
      if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
        fragment.progressDialog.dismiss();
      }
      fragment.currentUser.subtractAdsCredit(1);
      fragment.currentUser.saveInBackground();
      // The user save runs in the background, so sendMessage does not wait for the credit change
      // to be stored.
      fragment.sendMessage(target);
    }
  }

  /** Called when ad fails to show. */
  @Override
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    Log.d("Admob", "Ad failed to show.");
    // Cleared so that no reward is counted for an ad that failed to appear.
    fragment.rewardEarned = false;
    AppUtils.showMessage(fragment.getActivity(),
        fragment.getString(R.string.video_ads_failed_loaded), true);
    AppUtils.hideLoading(fragment.getActivity());
  }

  @Override
  public void onAdShowedFullScreenContent() {
    fragment.rewardedAd = null;
    AppUtils.hideLoading(fragment.getActivity());
  }
}
