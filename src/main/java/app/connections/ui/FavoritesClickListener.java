/*
 * Switches the connections screen to the favorites filter. It marks the screen filtered and not
 * loaded, collapses the panel and sets the title. It shows only the favorites clear icon, displays
 * the stored favorites count as the total, and then starts loading favorites.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;

import common.util.AdUtils;

public final class FavoritesClickListener implements View.OnClickListener {
    public final ConnectionsFragment fragment;

    public FavoritesClickListener(ConnectionsFragment connectionsFragment) {
        this.fragment = connectionsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.isLoaded = false;
        this.fragment.isFiltered = true;
        this.fragment.expansionLayout.collapse(true);
        AdUtils.setTextRes(R.string.connection_favorites, this.fragment.connectionTypeText);
        this.fragment.currentFilter = this.fragment.connectionTypeText.getText().toString();
        this.fragment.clearChatsIcon.setVisibility(View.GONE);
        this.fragment.clearOnlineIcon.setVisibility(View.GONE);
        this.fragment.clearVisitsIcon.setVisibility(View.GONE);
        this.fragment.clearFavoritesIcon.setVisibility(View.VISIBLE);
        this.fragment.clearHangoutIcon.setVisibility(View.GONE);
        this.fragment.clearCrushIcon.setVisibility(View.GONE);
        this.fragment.updateTotalCounter(this.fragment.favoritesCounter);
        // All flags and labels are set before this call, so the load begins with the favorites
        // filter already in place on the fragment.
        this.fragment.loadFavorites(true);
    }
}
