/*
 * Live-query handler that puts a new connection at the top of ConnectionsFragment's list. It
 * inserts the connection and reloads only while the all view or the chats view is showing; every
 * other view ignores the event.
 */
package app.connections.ui;

import app.model2.Connection;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class ConnectionsEventListener implements SubscriptionHandling.HandleEventCallback {
    public final ConnectionsFragment fragment;

    @Override
    public final void onEvent(ParseQuery query, ParseObject object) {
        ConnectionsFragment connectionsFragment = fragment;
        Connection connection = (Connection) object;

        // In the all view the reload starts before the insert, and in the chats view after it; in
        // both cases the new row appears at position 0 right away.
        if (connectionsFragment.showingAll) {
            connectionsFragment.loadAll(false);

            connectionsFragment.connectionItems.add(0, connection);
            connectionsFragment.connectionsAdapter.notifyItemInserted(0);
        } else if (connectionsFragment.showingChats) {
            connectionsFragment.connectionItems.add(0, connection);
            connectionsFragment.connectionsAdapter.notifyItemInserted(0);

            connectionsFragment.loadChats(false);
        }

    }

    public ConnectionsEventListener(ConnectionsFragment fragment) {
        super();

        this.fragment = fragment;
    }
}
