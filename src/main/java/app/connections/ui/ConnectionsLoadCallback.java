/*
 * Fills ConnectionsFragment's messages list for the spotlight strip from a query result. A
 * non-empty list replaces the old entries and shows lineView. A null or empty result, including
 * one from a failed query, hides lineView and leaves the earlier entries in place.
 */
package app.connections.ui;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class ConnectionsLoadCallback implements FindCallback<app.model2.Connection> {
    public final ConnectionsFragment fragment;

    @Override
    public final void done(List list, ParseException e) {
        ConnectionsFragment connectionsFragment = fragment;

        if (list != null && list.size() > 0) {
            connectionsFragment.messages.clear();
            connectionsFragment.messages.addAll(list);
            connectionsFragment.spotlightAdapter.notifyDataSetChanged();
            connectionsFragment.lineView.setVisibility(View.VISIBLE);
        } else {
            connectionsFragment.lineView.setVisibility(View.GONE);
        }

    }

    public ConnectionsLoadCallback(ConnectionsFragment connectionsFragment) {
        super();
        this.fragment = connectionsFragment;
    }
}
