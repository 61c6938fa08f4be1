/*
 * Full-screen ad callback that puts starting a call with the chat partner behind a rewarded ad. It
 * works like ChatCallAdListener. RewardedAdListener sets rewardEarned, and on dismissal this class
 * spends one ad credit and posts a call action for activity.chatUser to the UI thread. If the ad
 * fails to show, the flag is cleared and an error is reported; once an ad is shown, the activity's
 * ad reference is cleared.
 */
package app.connections.ui;

import android.app.Activity;
import android.util.Log;

import app.chat.actions.AppUtils;
import app.chat.actions.StartCallAction;
import app.chat.actions.StartVoiceCallAction;
import app.model2.AppUser;
import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public class ChatStartCallAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ChatActivity activity;
    public final Activity hostActivity;
    public final boolean voice;

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "Ad was dismissed.");
        // A replacement rewarded ad is loaded on every dismissal, whether or not the reward was
        // earned.
        activity.rewardedAd = activity.loadRewardedAd();
        if (activity.rewardEarned) {
            if (activity.adDialog != null && activity.adDialog.isShowing()) {
                activity.adDialog.dismiss();
            }
            activity.currentUser.subtractAdsCredit(1);
            activity.currentUser.saveInBackground();

            // When voice is true a StartCallAction is posted, otherwise a StartVoiceCallAction;
            // both get the activity and the chat partner.
            if (voice) {
                AppUser profile = activity.chatUser;
                // Posting through runOnUiThread keeps the call start on the main thread, whichever
                // thread delivers the dismissal.
                activity.runOnUiThread(new StartCallAction(activity, profile));
            } else {
                AppUser profile = activity.chatUser;
                activity.runOnUiThread(new StartVoiceCallAction(activity, profile));
            }
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("Admob", "Ad failed to show.");
        activity.rewardEarned = false;
        AppUtils.showMessage(hostActivity, activity.getString(R.string.video_ads_failed_loaded), true);
        AppUtils.hideProgress(hostActivity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.rewardedAd = null;
        AppUtils.hideProgress(hostActivity);
    }

    public ChatStartCallAdListener(ChatActivity activity, Activity hostActivity, boolean voice) {
        super();
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.voice = voice;
    }
}
