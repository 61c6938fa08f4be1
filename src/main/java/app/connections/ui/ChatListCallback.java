/*
 * Takes the result of the connections query for the chat list and updates ConnectionsFragment. A
 * non-empty result replaces connectionItems and shows the list. An empty result or a not-found
 * error shows the no-chats placeholder. A connection failure shows the no-internet placeholder,
 * and any other error shows the exception's localized message.
 */
package app.connections.ui;

import com.brametix.app.R;
import common.util.AdUtils;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class ChatListCallback implements FindCallback<app.model2.Connection> {
    public final ConnectionsFragment fragment;

    @Override
    public final void done(List list, ParseException parseException) {
        ConnectionsFragment connectionsFragment = fragment;

        // The list is read only when there is no exception; on failure the error code alone picks
        // the placeholder.
        if (parseException == null) {
            if (list.size() > 0) {
                // Clearing before addAll replaces the earlier rows instead of appending
                // duplicates, and the full notify redraws every row because any position may have
                // changed.
                connectionsFragment.connectionItems.clear();
                connectionsFragment.connectionItems.addAll(list);
                connectionsFragment.connectionsAdapter.notifyDataSetChanged();
                connectionsFragment.showList();
            } else {
                AdUtils.showMessage(
                        R.string.no_chat_yet_explain, connectionsFragment,
                        AdUtils.getString(R.string.no_chat_yet), R.drawable.ic_tabbar_mess);

            }
        } else if (parseException.getCode() == ParseException.OBJECT_NOT_FOUND) {
            // A not-found error is handled the same way as an empty result.
            AdUtils.showMessage(
                    R.string.no_chat_yet_explain, connectionsFragment,
                    AdUtils.getString(R.string.no_chat_yet), R.drawable.ic_tabbar_mess);

        } else if (parseException.getCode() == ParseException.CONNECTION_FAILED) {
            AdUtils.showMessage(
                    R.string.settings_no_inte, connectionsFragment,
                    AdUtils.getString(R.string.not_internet_connection), R.drawable.ic_no_internet);

        } else {
            // Codes not matched above fall back to the exception's own localized text.
            AdUtils.showMessage(
                    R.string.error_ocurred, connectionsFragment,
                    parseException.getLocalizedMessage(), R.drawable.ic_close);

        }

    }

    public ChatListCallback(ConnectionsFragment connectionsFragment) {
        super();
        this.fragment = connectionsFragment;
    }
}
