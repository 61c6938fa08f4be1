/*
 * LiveQuery event callback that turns each incoming chat object into a LiveMessage. Unless the
 * current user wrote it, the message goes to the top of the chat list and the adapter is
 * refreshed.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.LiveMessage;

public final class LiveMessageEventCallback implements SubscriptionHandling.HandleEventCallback {
    public final LiveStreamingActivity activity;

    @Override
    public final void onEvent(final ParseQuery query, final ParseObject message) {
        // The cast relies on the subscribed query yielding LiveMessage objects.
        final LiveMessage msg = (LiveMessage)message;
        activity.runOnUiThread(new LogMessageTask("Live Message received"));
        // The user's own messages are skipped here.
        if(!msg.getAuthorId().equals(activity.currentUser.getObjectId())) {
            // The list is changed on the UI thread, and the refresh is queued after it on the same
            // thread, so the adapter already sees the new first item.
            activity.runOnUiThread(() -> activity.chatMessages.add(0, msg));
            activity.runOnUiThread(new AdapterRefresher(activity));
        }
    }

    public LiveMessageEventCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
