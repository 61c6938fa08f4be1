/*
 * Click handler that opens the chat partner's profile through ActivityNavigator.showProfile,
 * passing false and a newly loaded rewarded ad; each click calls loadRewardedAd again instead of
 * reusing activity.rewardedAd.
 */
package app.connections.ui;

import android.view.View;

import app.chat.actions.ActivityNavigator;
import com.brametix.app.home.connections.ChatActivity;

public final class ChatProfileClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        ActivityNavigator.showProfile(
                chatActivity, chatActivity.chatUser, false, chatActivity.loadRewardedAd());

    }

    public ChatProfileClickListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
