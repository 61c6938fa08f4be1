/*
 * When a live message's avatar is tapped, opens a chat with the message's author. Nothing happens
 * when the author is the current user, so users are not sent to a chat with themselves.
 */
package app.chat.list;

import android.view.View;

import app.model2.AppUser;
import app.model2.LiveMessage;
import app.chat.actions.ActivityNavigator;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class LiveMessageClickListener implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;
    public final LiveMessage notification;

    @Override
    public final void onClick(final View view) {
        final LiveMessage liveMessage = this.notification;

        if(!liveMessage.getAuthorId().equals(AppUser.currentFetched().getObjectId()))
        {
            // The adapter's activity must be a LiveStreamingActivity, because its dialog parent is
            // taken through a cast.
            ActivityNavigator.openChat(
                    adapter.activity,
                    liveMessage.getAuthor(),
                    false,
                    ((LiveStreamingActivity) adapter.activity).getDialogParent()
            );
        }
    }

    public LiveMessageClickListener(final ActivityFeedAdapter adapter, final LiveMessage notification) {
        this.adapter = adapter;
        this.notification = notification;
    }
}
