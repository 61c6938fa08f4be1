/*
 * Sets the fragment's liveSubscription to null once the live query reports an unsubscribe.
 */
package app.connections.ui;

import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class LiveQueryUnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback {
    public final ConnectionsFragment owner;

    @Override
    public final void onUnsubscribe(ParseQuery parseQuery) {
        this.owner.liveSubscription = null;
    }

    public LiveQueryUnsubscribeCallback(ConnectionsFragment fragment) {
        this.owner = fragment;
    }
}
