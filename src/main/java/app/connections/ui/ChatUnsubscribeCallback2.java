/*
 * Sets the chat activity's message subscription reference to null when the live query reports an
 * unsubscribe, so the activity stops holding the ended subscription.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class ChatUnsubscribeCallback2 implements SubscriptionHandling.HandleUnsubscribeCallback {
    public final ChatActivity activity;

    @Override
    public final void onUnsubscribe(ParseQuery parseQuery) {
        this.activity.messageSubscription = null;
    }

    public ChatUnsubscribeCallback2(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
