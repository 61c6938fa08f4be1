/*
 * Full-screen callbacks for a rewarded ad that unlocks a call. After the ad is dismissed, it
 * starts a fresh ad load. If an ad show was requested, it also closes the fragment's ad sheet,
 * deducts one ad credit, saves the user, and starts the call to the captured user. A failed show
 * resets the request flag and shows a toast; a shown ad is cleared from the fragment.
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

public class RewardAdListener extends FullScreenContentCallback {
    public final HangoutSpotFragment fragment;
    public final Activity activity;
    public final AppUser user;

    public RewardAdListener(HangoutSpotFragment fragment, Activity activity, AppUser user) {
        this.fragment = fragment;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "Ad was dismissed.");

        // Assigns the field's value at call time, since the load completes asynchronously and
        // fills the field later.
        fragment.interstitialAd = fragment.loadInterstitialAd(activity);

        // A dismissal without a pending request charges nothing and starts no call.
        if(fragment.adShowRequested) {
            if (fragment.adDialog != null && fragment.adDialog.isShowing()) {
                fragment.adDialog.dismiss();
            }

            fragment.currentUser.subtractAdsCredit(1);
            fragment.currentUser.saveInBackground();
            ActivityNavigator.startCall(activity, user);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Admob", "Ad failed to show.");
        // Resetting the flag keeps this failed attempt from charging a credit on a later
        // dismissal.
        fragment.adShowRequested = false;
        AppUtils.showToast(activity, fragment.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideLoading(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the ad and adLoaded hides the ad option in the next sheet until a new ad loads.
        fragment.interstitialAd = null;
        fragment.adLoaded = false;
        AppUtils.hideLoading(activity);
    }
}
