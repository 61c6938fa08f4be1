/*
 * Switches the connections screen to the crush filter and starts its query. It resets the same
 * flags and icons as the other tabs, shows the crush counter, clears every showing flag and
 * displays a loading state. It then asks for MESSAGE connections that the current user sent or
 * received whose messageType is CRUSH, newest first. CrushListCallback, with notifyEmpty set to
 * true, receives the result.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import com.parse.ParseQuery;

import app.model2.Connection;

import java.util.Arrays;

import common.util.AdUtils;

public final class CrushesTabClickListener implements View.OnClickListener {
    public final ConnectionsFragment owner;

    @Override
    public final void onClick(View view) {
        ConnectionsFragment fragment = this.owner;
        fragment.isLoaded = false;
        fragment.filterSelected = true;
        fragment.refreshLayout.collapse(true);
        AdUtils.setTextRes(R.string.connection_crush, fragment.connectionTypeText);
        fragment.currentFilter = fragment.connectionTypeText.getText().toString();
        fragment.clearChatsIcon.setVisibility(8);
        fragment.clearOnlineIcon.setVisibility(8);
        fragment.clearVisitsIcon.setVisibility(8);
        fragment.clearFavoritesIcon.setVisibility(8);
        fragment.clearHangoutIcon.setVisibility(8);
        fragment.clearCrushIcon.setVisibility(0);
        fragment.updateTotalCounter(fragment.crushCounter);
        fragment.showingAll = false;
        fragment.showingChats = false;
        fragment.showingVisitors = false;
        fragment.showingFavorites = false;
        fragment.showLoading();
        ParseQuery<Connection> fromQuery = Connection.createQuery();
        fromQuery.whereEqualTo("fromUser", fragment.currentUser);
        fromQuery.whereEqualTo("type", "MESSAGE");

        ParseQuery<Connection> toQuery = Connection.createQuery();
        toQuery.whereEqualTo("toUser", fragment.currentUser);
        toQuery.whereEqualTo("type", "MESSAGE");

        // ParseQuery.or matches rows from either direction. The conditions added after it apply to
        // the combined query, so connections in both directions must have messageType CRUSH.
        ParseQuery query = ParseQuery.or(Arrays.asList(new ParseQuery[] {
                fromQuery, toQuery
        }));
        query.whereEqualTo("messageType", "CRUSH");
        // Including both user pointers returns the referenced user objects filled in rather than
        // as bare pointers.
        query.include("toUser");
        query.include("fromUser");
        query.orderByDescending("createdAt");
        query.findInBackground(new CrushListCallback(fragment, true));
    }

    public CrushesTabClickListener(ConnectionsFragment fragment) {
        this.owner = fragment;
    }
}
