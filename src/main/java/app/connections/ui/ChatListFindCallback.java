/*
 * Handles the result of a background Parse query for chat connections on behalf of
 * ConnectionsFragment. Rows found replace the fragment's connectionItems, refresh the adapter and
 * show the list. Empty results and errors show a message instead, but only when showEmptyHint is
 * set.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import common.util.AdUtils;
import app.model2.Connection;

public final class ChatListFindCallback implements FindCallback<Connection> {
    public final ConnectionsFragment fragment;
    /**
     * When false, empty or failed results are silently ignored and the current list stays on
     * screen.
     */
    public final boolean showEmptyHint;

    public ChatListFindCallback(ConnectionsFragment connectionsFragment, boolean z) {
        this.fragment = connectionsFragment;
        this.showEmptyHint = z;
    }

    @Override
    public final void done(List<Connection> list, ParseException parseException) {
        ConnectionsFragment connectionsFragment = this.fragment;
        boolean z = this.showEmptyHint;
        if (parseException == null) {
            if (list.size() > 0) {
                // Clearing before addAll makes the result replace the shared list the adapter
                // reads rather than append to it.
                connectionsFragment.connectionItems.clear();
                connectionsFragment.connectionItems.addAll(list);
                connectionsFragment.connectionsAdapter.notifyDataSetChanged();
                connectionsFragment.showList();
            } else if (z && connectionsFragment.isAdded()) {
                AdUtils.showMessage(R.string.no_chat_yet_explain, connectionsFragment, AdUtils.getString(R.string.no_chat_yet), R.drawable.ic_tabbar_mess);
            }
        } else if (parseException.getCode() == ParseException.OBJECT_NOT_FOUND) {
            if (z && connectionsFragment.isAdded()) {
                AdUtils.showMessage(R.string.no_chat_yet_explain, connectionsFragment, AdUtils.getString(R.string.no_chat_yet), R.drawable.ic_tabbar_mess);
            }
        } else if (parseException.getCode() == ParseException.CONNECTION_FAILED) {
            if (z && connectionsFragment.isAdded()) {
                AdUtils.showMessage(R.string.settings_no_inte, connectionsFragment, AdUtils.getString(R.string.not_internet_connection), R.drawable.sentimen_sad);
            }
        } else if (z && connectionsFragment.isAdded()) {
            AdUtils.showMessage(R.string.error_ocurred, connectionsFragment, parseException.getLocalizedMessage(), R.drawable.ic_close);
        }
    }
}
