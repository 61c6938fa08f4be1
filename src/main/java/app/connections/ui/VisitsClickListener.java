/*
 * Click handler that switches ConnectionsFragment to the visits filter. It sets the header flags,
 * icon and label that ExpansionLayoutListener reads, shows only the visits clear icon and loads
 * the visitors.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import common.util.AdUtils;

public final class VisitsClickListener implements View.OnClickListener {
    public final ConnectionsFragment activity;

    @Override
    public final void onClick(View it) {
        ConnectionsFragment connectionsFragment = activity;
        // isLoaded and isFiltered both true make the collapsed header show filterIcon, now with
        // the visible image, and the clear button.
        connectionsFragment.isLoaded = true;
        connectionsFragment.isFiltered = true;

        connectionsFragment.filterIcon.setImageResource(R.drawable.ic_navigation_bar_visible);
        connectionsFragment.expansionLayout.collapse(true);
        AdUtils.setTextRes(R.string.connection_visits, connectionsFragment.connectionTypeText);
        // currentFilter is read back from the view, so it holds the localized label that is shown.
        connectionsFragment.currentFilter = connectionsFragment.connectionTypeText.getText().toString();
        connectionsFragment.clearChatsIcon.setVisibility(View.GONE);
        connectionsFragment.clearOnlineIcon.setVisibility(View.GONE);
        connectionsFragment.clearVisitsIcon.setVisibility(View.VISIBLE);
        connectionsFragment.clearFavoritesIcon.setVisibility(View.GONE);
        connectionsFragment.clearHangoutIcon.setVisibility(View.GONE);
        connectionsFragment.clearCrushIcon.setVisibility(View.GONE);
        connectionsFragment.loadVisitors(true);
    }

    public VisitsClickListener(ConnectionsFragment activity) {
        super();

        this.activity = activity;
    }
}
