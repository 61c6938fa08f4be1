/*
 * Live-query unsubscribe handler that clears ChatActivity.subscription when the subscription ends,
 * so the activity no longer holds a subscription that delivers no events.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class ChatUnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback {
    public final ChatActivity activity;

    @Override
    public final void onUnsubscribe(ParseQuery query) {
        activity.subscription = null;
    }

    public ChatUnsubscribeCallback(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
