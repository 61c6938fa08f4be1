/*
 * Full-screen callbacks for a rewarded ad shown before opening payment. After the ad is dismissed,
 * it starts a fresh ad load. If an ad show was requested, it also closes the fragment's ad sheet,
 * deducts one ad credit from the current user, saves it, and opens payment for the target user and
 * plan. A failure to show clears the request flag and shows a toast; a successful show clears the
 * stored ad so it is not reused.
 */
package app.hangout.spot;

import android.app.Activity;
import android.util.Log;

import app.chat.actions.ActivityNavigator;
import app.chat.actions.AppUtils;
import app.model2.AppUser;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.brametix.app.R;

public class PaymentAdListener extends FullScreenContentCallback {
    public final HangoutSpotFragment fragment;
    public final Activity activity;
    public final AppUser user;
    public final String planId;

    public PaymentAdListener(HangoutSpotFragment fragment, Activity activity, AppUser user, String planId) {
        this.fragment = fragment;
        this.activity = activity;
        this.user = user;
        this.planId = planId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "Ad was dismissed.");

        // The load is asynchronous, so this assigns the field's current value, and the new ad
        // replaces it later through the load callback.
        fragment.interstitialAd = fragment.loadInterstitialAd(activity);

        // A dismissal with no pending request only reloads the ad: no credit is charged and no
        // payment screen opens.
        if(fragment.adShowRequested) {
            if (fragment.adDialog != null && fragment.adDialog.isShowing()) {
                fragment.adDialog.dismiss();
            }

            fragment.currentUser.subtractAdsCredit(1);
            fragment.currentUser.saveInBackground();
            // The payer is the freshly fetched current user, and the target is the user captured
            // at construction.
            ActivityNavigator.openPayment(activity, AppUser.currentFetched(), user, planId);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Admob", "Ad failed to show.");
        // Clearing the flag means a later dismissal of another ad will not charge a credit for
        // this failed attempt.
        fragment.adShowRequested = false;
        AppUtils.showToast(activity, fragment.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideLoading(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Cleared as soon as the ad appears, so the fragment never offers an ad that has already
        // been shown.
        fragment.interstitialAd = null;
        fragment.adLoaded = false;
        AppUtils.hideLoading(activity);
    }
}
