/*
 * Handles a full-screen rewarded ad. When the ad shows, the progress dialog is hidden. When it is
 * dismissed while ActivityNavigator.rewardPending is set, the ad sheet closes, one ad credit is
 * taken from the current user, and handleReward runs with the captured views and users. If the ad
 * fails to show, the pending flag is cleared and an alert is shown.
 */
package app.chat.actions;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.model2.AppUser;

import com.brametix.app.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Handles the ad's full-screen callbacks and grants the reward once it is dismissed.
 */
public class RewardAdListener extends FullScreenContentCallback {

    private final Activity activity;
    private final BottomSheetDialog adDialog;
    private final View view;
    private final AppUser firstUser;
    private final AppUser secondUser;
    private final AppCompatEditText textInput;

    public RewardAdListener(Activity activity,
                            BottomSheetDialog adDialog,
                            View view,
                            AppUser firstUser,
                            AppUser secondUser,
                            AppCompatEditText textInput) {
        this.activity = activity;
        this.adDialog = adDialog;
        this.view = view;
        this.firstUser = firstUser;
        this.secondUser = secondUser;
        this.textInput = textInput;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "Ad was dismissed.");
        // Dismissal alone grants nothing; while the flag is false, closing the ad changes no
        // credits.
        if (ActivityNavigator.rewardPending) {
            Dialog dialog = adDialog;
            if (dialog != null && dialog.isShowing()) adDialog.dismiss();

            // drain
            AppUser.currentFetched().subtractAdsCredit(1);
            // The credit save is not awaited, so handleReward can run before the new count is
            // stored.
            AppUser.currentFetched().saveInBackground();
            ActivityNavigator.handleReward(activity, view, firstUser, secondUser, textInput);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Admob", "Ad failed to show.");
        // Clearing the flag keeps a later dismissal from taking a credit for an ad that never
        // showed.
        ActivityNavigator.rewardPending = false;
        AppUtils.showAlert(activity, activity.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideProgressDialog(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        AppUtils.hideProgressDialog(activity);
    }
}
