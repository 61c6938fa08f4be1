package app.chat.actions;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.model2.AppUser;

import com.brametix.app.R;

import c.g.b.c.a.a_2;
import c.g.b.c.a.l;
import c.g.b.e.i.d_2;

/**
 * Handles the ad's full-screen callbacks and grants the reward once it is dismissed.
 */
public class RewardAdListener extends l {

    private final Activity activity;
    private final d_2 adDialog;
    private final View view;
    private final AppUser firstUser;
    private final AppUser secondUser;
    private final AppCompatEditText textInput;

    public RewardAdListener(Activity activity,
                            d_2 adDialog,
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

    /**
     * Acts only while ActivityNavigator.rewardPending is set, so once b() clears it no reward is
     * granted.
     */
    @Override
    public void a() {
        Log.d("Admob", "Ad was dismissed.");
        if (ActivityNavigator.rewardPending) {
            Dialog dialog = adDialog;
            // Checked first so dismiss() runs only on a dialog that is present and showing.
            if (dialog != null && dialog.isShowing()) adDialog.dismiss();

            // drain
            AppUser.currentFetched().subtractAdsCredit(1);
            AppUser.currentFetched().saveInBackground();
            // Runs after one credit was subtracted and its save queued, without waiting for that
            // save.
            ActivityNavigator.handleReward(activity, view, firstUser, secondUser, textInput);
        }
    }

    @Override
    public void b(a_2 adError) {
        Log.d("Admob", "Ad failed to show.");
        // Cleared so the reward path in a() does not run after this failure.
        ActivityNavigator.rewardPending = false;
        AppUtils.showAlert(activity, activity.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideProgressDialog(activity);
    }

    @Override
    public void c() {

        // Only the progress dialog is hidden. The reward flag and credits are left as they are.
        AppUtils.hideProgressDialog(activity);
    }
}
