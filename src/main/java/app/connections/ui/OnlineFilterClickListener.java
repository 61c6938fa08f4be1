/*
 * Applies the online filter to the connections screen. It sets the flags, header icon, title and
 * clear icons and shows the loading state. It then builds a Parse query for chat message
 * connections between the current user and recently updated users, and hands the results to
 * ChatListCallback.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.R;
import com.parse.ParseQuery;

import java.util.Arrays;

import app.chat.actions.AppUtils;
import common.util.AdUtils;
import app.model2.AppUser;
import app.model2.Connection;

public final class OnlineFilterClickListener implements View.OnClickListener {
    public final ConnectionsFragment fragment;

    public OnlineFilterClickListener(ConnectionsFragment connectionsFragment) {
        this.fragment = connectionsFragment;
    }

    @Override
    public final void onClick(View view) {
        // isLoaded is set true here, while the all and favorites handlers set it false.
        this.fragment.isLoaded = true;
        this.fragment.isFiltered = true;
        this.fragment.headerIcon.setImageResource(R.drawable.ic_connections_filter_online);
        this.fragment.expansionLayout.collapse(true);
        AdUtils.setTextRes(R.string.connection_online, this.fragment.connectionTypeText);
        this.fragment.currentFilter = this.fragment.connectionTypeText.getText().toString();
        this.fragment.clearChatsIcon.setVisibility(View.GONE);
        this.fragment.clearOnlineIcon.setVisibility(View.VISIBLE);
        this.fragment.clearVisitsIcon.setVisibility(View.GONE);
        this.fragment.clearFavoritesIcon.setVisibility(View.GONE);
        this.fragment.clearHangoutIcon.setVisibility(View.GONE);
        this.fragment.clearCrushIcon.setVisibility(View.GONE);
        // LiveQueryEventCallback reads these flags, so with showingChats true a live event reloads
        // the list through loadChats.
        this.fragment.showingAll = false;
        this.fragment.showingChats = true;
        this.fragment.showingVisitors = false;
        this.fragment.showingFavorites = false;
        this.fragment.showLoading();
        // The user query is used as a subquery: a user is counted as online here when updatedAt is
        // at or after AppUtils.getUpdatedSince().
        ParseQuery<AppUser> userQuery = AppUser.getUserQuery();
        userQuery.whereGreaterThanOrEqualTo("updatedAt", AppUtils.getUpdatedSince());
        // Two queries cover both directions of a conversation, sent to and received from such
        // users, and ParseQuery.or combines them.
        ParseQuery<Connection> sentMessages = Connection.createQuery();
        sentMessages.whereEqualTo("fromUser", this.fragment.currentUser);
        sentMessages.whereEqualTo("type", "MESSAGE");
        sentMessages.whereMatchesQuery("toUser", userQuery);
        ParseQuery<Connection> receivedMessages = Connection.createQuery();
        receivedMessages.whereEqualTo("toUser", this.fragment.currentUser);
        receivedMessages.whereEqualTo("type", "MESSAGE");
        receivedMessages.whereMatchesQuery("fromUser", userQuery);
        this.fragment.currentQuery = ParseQuery.or(Arrays.asList(receivedMessages, sentMessages));
        // Constraints added to the or-query apply to every match, so results must also have
        // messageType CHAT. The type check repeats what each subquery already requires.
        this.fragment.currentQuery.whereEqualTo("messageType", "CHAT");
        this.fragment.currentQuery.whereEqualTo("type", "MESSAGE");
        // Newest first; the include calls fetch fromUser, toUser and message in the same response,
        // so rows can be drawn without separate fetches.
        this.fragment.currentQuery.orderByDescending("updatedAt");
        this.fragment.currentQuery.include("fromUser");
        this.fragment.currentQuery.include("toUser");
        this.fragment.currentQuery.include("message");
        this.fragment.currentQuery.findInBackground(new ChatListCallback(this.fragment));
    }
}
