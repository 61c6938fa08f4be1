/*
 * Routes the result of a Parse find for connections into a ConnectionsFragment. A non-empty list
 * replaces the fragment's connectionItems, refreshes its adapter and shows the list. Empty results
 * and errors produce a message through AdUtils.showMessage, but only when showEmptyState is set.
 * With the flag off, those cases leave the current list and views as they were.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import app.model2.Connection;
import common.util.AdUtils;

public final class ConnectionListCallback implements FindCallback<Connection> {

    /**
     * When false, an empty result and every error case pass silently, so a refresh keeps what is
     * already on screen.
     */
    public final boolean showEmptyState;
    public final ConnectionsFragment fragment;

    public ConnectionListCallback(ConnectionsFragment fragment, boolean showEmptyState) {
        this.fragment = fragment;
        this.showEmptyState = showEmptyState;
    }

    @Override
    public final void done(List<Connection> list, ParseException e) {
        ConnectionsFragment connectionsFragment = this.fragment;
        boolean showEmpty = this.showEmptyState;

        if (e == null) {
            if (list.size() > 0) {
                // Clearing before addAll makes the list hold exactly this result instead of
                // appending to the old entries, and the adapter keeps the same list object.
                connectionsFragment.connectionItems.clear();
                connectionsFragment.connectionItems.addAll(list);
                connectionsFragment.connectionsAdapter.notifyDataSetChanged();
                connectionsFragment.showList();
            } else if (showEmpty) {
                AdUtils.showMessage(
                        R.string.no_hangout_yet_explain,
                        connectionsFragment,
                        AdUtils.getString(R.string.no_hangout_yet),
                        R.drawable.ic_hangout_
                );
            }
        } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            // OBJECT_NOT_FOUND is handled like an empty result and shows the same no-hangout
            // message and icon.
            if (showEmpty) {
                AdUtils.showMessage(
                        R.string.no_hangout_yet_explain,
                        connectionsFragment,
                        AdUtils.getString(R.string.no_hangout_yet),
                        R.drawable.ic_hangout_
                );
            }
        } else if (e.getCode() == ParseException.CONNECTION_FAILED) {
            // A failed network connection gets the no-internet message and icon instead.
            if (showEmpty) {
                AdUtils.showMessage(
                        R.string.settings_no_inte,
                        connectionsFragment,
                        AdUtils.getString(R.string.not_internet_connection),
                        R.drawable.ic_no_connection_
                );
            }
        } else if (showEmpty) {
            // Any other error code ends here and shows the exception's localized message with the
            // close icon.
            AdUtils.showMessage(R.string.error_ocurred, connectionsFragment, e.getLocalizedMessage(), R.drawable.ic_close);
        }
    }
}
