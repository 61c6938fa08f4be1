/*
 * Reacts to each live-query event on Connection objects by reloading the list that is showing. All
 * connections take priority over chats, and the event is ignored when neither flag is set. Both
 * reloads pass false, while the click handlers pass true.
 */
package app.connections.ui;

import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.Connection;

public final class LiveQueryEventCallback implements SubscriptionHandling.HandleEventCallback<Connection> {
    public final ConnectionsFragment fragment;

    public LiveQueryEventCallback(ConnectionsFragment connectionsFragment) {
        this.fragment = connectionsFragment;
    }

    public final void onEvent(ParseQuery<Connection> parseQuery, Connection connection) {
        ConnectionsFragment connectionsFragment = this.fragment;
        if (connectionsFragment.showingAll) {
            connectionsFragment.loadAll(false);
        } else if (connectionsFragment.showingChats) {
            connectionsFragment.loadChats(false);
        }
    }
}
