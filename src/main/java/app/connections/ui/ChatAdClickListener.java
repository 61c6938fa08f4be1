/*
 * Shows the chat activity's rewarded ad over the host activity when the view is clicked, and
 * passes a RewardedAdListener built on the same chat activity to the show call. If no ad has
 * loaded yet, it only writes a debug log line.
 */
package app.connections.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ChatAdClickListener implements View.OnClickListener {
    public final ChatActivity activity;
    public final Activity context;

    @Override
    public final void onClick(View view) {
        ChatActivity chatActivity = this.activity;
        Activity hostActivity = this.context;
        // The ad is read at click time, not at construction, so an ad that loads after this
        // listener was attached is still used.
        RewardedAd rewardedAd = chatActivity.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show(hostActivity, new RewardedAdListener(chatActivity));
        } else {
            Log.d("Admob", "The rewarded ad wasn't ready yet.");
        }

    }

    public ChatAdClickListener(ChatActivity chatActivity, Activity hostActivity) {
        this.activity = chatActivity;
        this.context = hostActivity;
    }
}
