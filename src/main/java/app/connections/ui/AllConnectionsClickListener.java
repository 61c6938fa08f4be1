/*
 * Resets the connections screen to the unfiltered list when an ImageView is clicked. It redraws
 * the counters from the fragment's stored counts, clears the loaded and filtered flags, and sets
 * the title to all connections. It then hides clear icons according to which icon was clicked and
 * reloads everything through loadAll.
 */
package app.connections.ui;

import android.view.View;
import android.widget.ImageView;

import com.brametix.app.R;

import common.util.AdUtils;

public final class AllConnectionsClickListener implements View.OnClickListener {
    public final ConnectionsFragment fragment;

    public AllConnectionsClickListener(ConnectionsFragment connectionsFragment) {
        this.fragment = connectionsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener must be attached only to ImageView instances, because any other view makes
        // this cast throw ClassCastException.
        ImageView imageView = (ImageView) view;
        this.fragment.updateCounters(this.fragment.messageCounter, this.fragment.favoritesCounter, this.fragment.hangoutCounter, this.fragment.crushCounter);
        this.fragment.isLoaded = false;
        this.fragment.isFiltered = false;
        AdUtils.setTextRes(R.string.connection_all_connections, this.fragment.connectionTypeText);
        // currentFilter is read back from the text view, so it always matches the label just
        // displayed.
        this.fragment.currentFilter = this.fragment.connectionTypeText.getText().toString();
        // The header clear icon hides the chats, online, visits and favorites clear icons and the
        // header icons, then brings back the counter and indicator; any other icon hides only
        // itself and the header clear icon and collapses the panel.
        if (imageView == this.fragment.clearHeaderIcon) {
            this.fragment.clearChatsIcon.setVisibility(View.GONE);
            this.fragment.clearOnlineIcon.setVisibility(View.GONE);
            this.fragment.clearVisitsIcon.setVisibility(View.GONE);
            this.fragment.clearFavoritesIcon.setVisibility(View.GONE);
            this.fragment.clearHeaderIcon.setVisibility(View.GONE);
            this.fragment.headerIcon.setVisibility(View.GONE);
            this.fragment.counterText.setVisibility(View.VISIBLE);
            this.fragment.headerIndicator.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            this.fragment.clearHeaderIcon.setVisibility(View.GONE);
            this.fragment.expansionLayout.collapse(true);
        }
        this.fragment.loadAll(true);
    }
}
