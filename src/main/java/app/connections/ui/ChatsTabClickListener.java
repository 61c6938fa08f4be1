/*
 * Switches the connections screen to the chats filter. It resets the loading flags, collapses the
 * refresh layout, sets the title, shows only the chats clear icon, displays the message counter
 * and then reloads the chats.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;

import common.util.AdUtils;

public final class ChatsTabClickListener implements View.OnClickListener {
    public final ConnectionsFragment owner;

    @Override
    public final void onClick(View view) {
        ConnectionsFragment fragment = this.owner;
        fragment.isLoaded = false;
        fragment.filterSelected = true;
        fragment.refreshLayout.collapse(true);
        // The title must be set first, because currentFilter is read back from connectionTypeText.
        AdUtils.setTextRes(R.string.connection_chats, fragment.connectionTypeText);
        fragment.currentFilter = fragment.connectionTypeText.getText().toString();
        // Only one clear icon stays visible, the one for the selected filter (0 is VISIBLE, 8 is
        // GONE).
        fragment.clearChatsIcon.setVisibility(0);
        fragment.clearOnlineIcon.setVisibility(8);
        fragment.clearVisitsIcon.setVisibility(8);
        fragment.clearFavoritesIcon.setVisibility(8);
        fragment.clearHangoutIcon.setVisibility(8);
        fragment.clearCrushIcon.setVisibility(8);
        fragment.updateTotalCounter(fragment.messageCounter);
        // isLoaded was set to false above, before this reload begins.
        fragment.loadChats(true);
    }

    public ChatsTabClickListener(ConnectionsFragment fragment) {
        this.owner = fragment;
    }
}
