/*
 * Full-screen ad callback for the chat screen that puts a voice or video step behind a rewarded
 * ad. RewardedAdListener sets the activity's rewardEarned flag when the reward is granted. On
 * dismissal this class reads that flag, spends one ad credit and continues with the stored voice
 * or video message. If the ad fails to show, the flag is cleared and an error is reported. Once an
 * ad is shown, the activity's ad reference is cleared.
 */
package app.connections.ui;

import android.app.Activity;
import android.util.Log;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;

public class ChatCallAdListener extends com.google.android.gms.ads.FullScreenContentCallback {
    public final ChatActivity activity;
    public final Activity hostActivity;
    public final boolean voice;
    public final String voiceMessage;
    public final String videoMessage;

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Admob", "Ad was dismissed.");
        // A new rewarded ad is requested on every dismissal, whether or not the reward was earned,
        // so the next attempt has one ready.
        activity.rewardedAd = activity.loadRewardedAd();
        if (activity.rewardEarned) {
            if (activity.adDialog != null && activity.adDialog.isShowing()) {
                activity.adDialog.dismiss();
            }
            // RewardedAdListener added one credit when the reward was earned, so subtracting one
            // here leaves the balance unchanged after a watched ad while the step proceeds.
            activity.currentUser.subtractAdsCredit(1);
            activity.currentUser.saveInBackground();

            if (voice) {
                activity.continueWithVoice(voiceMessage);
            } else {
                activity.continueWithVideo(videoMessage);
            }
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        Log.d("Admob", "Ad failed to show.");

        // Clearing the flag keeps an earlier reward from unlocking the step after this ad failed.
        activity.rewardEarned = false;
        AppUtils.showMessage(hostActivity, activity.getString(R.string.video_ads_failed_loaded), true);

        AppUtils.hideProgress(hostActivity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown ad is used up, so the reference is dropped until the dismissal handler loads a
        // replacement.
        activity.rewardedAd = null;
        AppUtils.hideProgress(hostActivity);
    }

    public ChatCallAdListener(ChatActivity activity, Activity hostActivity, boolean voice, String voiceMessage, String videoMessage) {
        super();
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.voice = voice;
        this.voiceMessage = voiceMessage;
        this.videoMessage = videoMessage;
    }
}
