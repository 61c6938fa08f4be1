/*
 * Handles full-screen ad lifecycle events for CrushActivity by reading and writing its public
 * fields directly. When the ad shows, the stored ad and the loaded flag are cleared. On dismissal
 * a replacement ad is loaded, and only if adShown is set does it spend one ad credit and create an
 * encounter. If the ad fails to show, adShown is cleared and an error message is shown.
 */
package app.crush.listeners;

import android.app.Activity;
import android.util.Log;

import app.chat.actions.AppUtils;
import app.model2.Encounter;

import com.brametix.app.R;
import com.brametix.app.home.encounters.CrushActivity;

public class CrushAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

  private final CrushActivity crushActivity;
  private final Activity activity;

  public CrushAdCallback(CrushActivity crushActivity, Activity activity) {
    this.crushActivity = crushActivity;
    this.activity = activity;
  }

  /** Called when ad is dismissed. */
  @Override
  public void onAdDismissedFullScreenContent() {
    Log.d("Admob", "Ad was dismissed.");
    // The next ad is requested before anything else, so one starts loading even when no credit is
    // spent.
    crushActivity.ad = crushActivity.loadAd();
    // adShown gates the spend, so a dismissed ad without it costs no credit and creates no
    // encounter.
    if (crushActivity.adShown) {
      if (crushActivity.bottomSheet != null && crushActivity.bottomSheet.isShowing()) {
        crushActivity.bottomSheet.dismiss();
      }
      crushActivity.currentUser.subtractAdsCredit(1);
      crushActivity.currentUser.saveInBackground();
      AppUtils.showLoading(crushActivity, false);
      // The encounter is created between the current and other user with the flags true and false.
      // Its completion goes to CrushMessageSaveCallback2 with the activity.
      Encounter.create(crushActivity.currentUser,
          crushActivity.otherUser, true, false,
          new CrushMessageSaveCallback2(crushActivity));
    }
  }

  /** Called when ad fails to show. */
  @Override
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    Log.d("Admob", "Ad failed to show.");
    // Cleared so that no credit is spent and no encounter is created for an ad that never
    // appeared.
    crushActivity.adShown = false;
    AppUtils.showMessage(activity,
        crushActivity.getString(R.string.video_ads_failed_loaded), true);
    AppUtils.hideLoading(activity);
  }

  @Override
  public void onAdShowedFullScreenContent() {
    // The shown ad is dropped, and adLoaded stays false until the dismissal handler's loadAd call
    // supplies a new ad.
    crushActivity.ad = null;
    crushActivity.adLoaded = false;
    AppUtils.hideLoading(activity);
  }
}
