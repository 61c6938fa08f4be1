/*
 * Click handler that switches ConnectionsFragment to the hangout filter. It sets the flags and
 * label that ExpansionLayoutListener reads and shows only the hangout clear icon. It clears all
 * four showing flags, so ConnectionsEventListener stops inserting live rows. It then queries
 * hangout connections in either direction and passes the result to ConnectionListCallback.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import common.util.AdUtils;
import com.parse.ParseQuery;

import java.util.Arrays;

import app.model2.Connection;

public final class HangoutClickListener implements View.OnClickListener {
    public final ConnectionsFragment activity;

    @Override
    public final void onClick(View it) {
        ConnectionsFragment connectionsFragment = activity;
        // isLoaded false with isFiltered true makes the collapsed header show noFilterIcon and the
        // clear button.
        connectionsFragment.isLoaded = false;
        connectionsFragment.isFiltered = true;
        connectionsFragment.expansionLayout.collapse(true);
        AdUtils.setTextRes(R.string.connection_hangout, connectionsFragment.connectionTypeText);

        // The label is read back from the view after it is set, so currentFilter holds the
        // localized string rather than a resource id.
        connectionsFragment.currentFilter = connectionsFragment.connectionTypeText.getText().toString();
        connectionsFragment.clearChatsIcon.setVisibility(View.GONE);
        connectionsFragment.clearOnlineIcon.setVisibility(View.GONE);
        connectionsFragment.clearVisitsIcon.setVisibility(View.GONE);
        connectionsFragment.clearFavoritesIcon.setVisibility(View.GONE);
        connectionsFragment.clearHangoutIcon.setVisibility(View.VISIBLE);
        connectionsFragment.clearCrushIcon.setVisibility(View.GONE);
        connectionsFragment.updateTotalCounter(connectionsFragment.hangoutCounter);
        connectionsFragment.showingAll = false;
        connectionsFragment.showingChats = false;
        connectionsFragment.showingVisitors = false;
        connectionsFragment.showingFavorites = false;
        connectionsFragment.showLoading();

        // The current user may be on either side of a connection, so one subquery matches fromUser
        // and the other toUser, and ParseQuery.or returns rows that match either one.
        ParseQuery<Connection> query1 = Connection.getQuery();
        query1.whereEqualTo("fromUser", connectionsFragment.currentUser);
        query1.whereEqualTo("type", "HANGOUT");

        ParseQuery<Connection> query2 = Connection.getQuery();
        query2.whereEqualTo("toUser", connectionsFragment.currentUser);
        query2.whereEqualTo("type", "HANGOUT");

        ParseQuery<Connection> finalQ = ParseQuery.or(Arrays.asList(query1, query2));
        finalQ.whereEqualTo("type", "HANGOUT");
        // Including both pointers fetches the two user objects with each result, and newest-first
        // order puts recent hangouts at the top.
        finalQ.include("toUser");
        finalQ.include("fromUser");
        finalQ.orderByDescending("createdAt");
        finalQ.findInBackground(new ConnectionListCallback(connectionsFragment, true));
    }

    public HangoutClickListener(ConnectionsFragment activity) {
        super();
        this.activity = activity;
    }
}
