/*
 * Keeps the connections filter header of ConnectionsFragment in step with its expansion panel.
 * When expanded, the header reads all connections and only the arrow is visible. When collapsed,
 * it shows the current filter label. The flags set by the filter click listeners then pick the
 * icons: isLoaded chooses filterIcon over noFilterIcon, and isFiltered shows clearButton instead
 * of the arrow.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import common.util.AdUtils;
import com.brametix.app.modules.expansionpanel.ExpansionLayout;

public final class ExpansionLayoutListener implements ExpansionLayout.Listener {
    public final ConnectionsFragment fragment;

    @Override
    public final void onExpansionChanged(ExpansionLayout layout, boolean isExpanded) {
        ConnectionsFragment connectionsFragment = fragment;
        if (isExpanded) {
            AdUtils.setTextRes(R.string.connection_all_connections, connectionsFragment.connectionTypeText);
            connectionsFragment.filterIcon.setVisibility(View.GONE);
            connectionsFragment.noFilterIcon.setVisibility(View.GONE);
            connectionsFragment.clearButton.setVisibility(View.GONE);
            connectionsFragment.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            // An empty currentFilter means no filter was chosen, so the all-connections label
            // comes back; otherwise the stored text is shown, and it was already localized when it
            // was saved.
            if (connectionsFragment.currentFilter.isEmpty()) {
                AdUtils.setTextRes(R.string.connection_all_connections, connectionsFragment.connectionTypeText);
            } else connectionsFragment.connectionTypeText.setText(connectionsFragment.currentFilter);
            // For example, after a hangout click isLoaded is false and isFiltered is true, so
            // noFilterIcon and clearButton show; after a visits click both are true, so filterIcon
            // and clearButton show.
            if (connectionsFragment.isLoaded) {
                connectionsFragment.filterIcon.setVisibility(View.VISIBLE);
                connectionsFragment.noFilterIcon.setVisibility(View.GONE);
            } else {
                connectionsFragment.filterIcon.setVisibility(View.GONE);
                connectionsFragment.noFilterIcon.setVisibility(View.VISIBLE);
            }
            if (connectionsFragment.isFiltered) {
                connectionsFragment.clearButton.setVisibility(View.VISIBLE);
                connectionsFragment.arrowIcon.setVisibility(View.GONE);
            } else {
                connectionsFragment.arrowIcon.setVisibility(View.VISIBLE);
                connectionsFragment.clearButton.setVisibility(View.GONE);
            }
        }
    }

    public ExpansionLayoutListener(ConnectionsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
