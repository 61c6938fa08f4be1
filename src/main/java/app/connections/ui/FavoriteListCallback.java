/*
 * Handles the result of a favorite connection query for the connections fragment. Rows replace the
 * fragment's item list, refresh the adapter and show the list. An empty result or OBJECT_NOT_FOUND
 * shows the no-favorite message with the favorite icon, CONNECTION_FAILED shows the no-internet
 * message, and any other error shows its localized text.
 */
package app.connections.ui;

import common.util.AdUtils;

import com.brametix.app.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

public final class FavoriteListCallback implements FindCallback<app.model2.Connection> {
    public final ConnectionsFragment fragment;
    /**
     * If false, empty results and errors produce no message and the current list is left as it
     * was.
     */
    public final boolean notifyEmpty;

    @Override
    public final void done(List list, ParseException exception) {
        fragment.getClass();
        if (exception == null) {
            // The list is replaced only when rows arrive, so an empty answer keeps whatever items
            // the adapter already showed.
            if (list.size() > 0) {
                fragment.connectionItems.clear();
                fragment.connectionItems.addAll(list);
                fragment.connectionsAdapter.notifyDataSetChanged();
                fragment.showList();
            } else if (notifyEmpty) {
                AdUtils.showMessage(R.string.no_favorite_yet_explain, fragment, AdUtils.getString(R.string.no_favorite_yet), R.drawable.ic_profile_favorite);
            }
        } else if (exception.getCode() == ParseException.OBJECT_NOT_FOUND) {
            if (notifyEmpty) {
                AdUtils.showMessage(R.string.no_favorite_yet_explain, fragment, AdUtils.getString(R.string.no_favorite_yet), R.drawable.ic_profile_favorite);
            }
        } else if (exception.getCode() == ParseException.CONNECTION_FAILED) {
            if (notifyEmpty) {
                AdUtils.showMessage(R.string.settings_no_inte, fragment, AdUtils.getString(R.string.not_internet_connection), 2131231083);
            }
        } else if (notifyEmpty) {
            AdUtils.showMessage(R.string.error_ocurred, fragment, exception.getLocalizedMessage(), R.drawable.ic_close);
        }

    }

    public FavoriteListCallback(ConnectionsFragment fragment, boolean notifyEmpty) {
        this.fragment = fragment;
        this.notifyEmpty = notifyEmpty;
    }
}
