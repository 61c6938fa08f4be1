/*
 * Applies the result of the nearby-streams query to the hosting fragment's list and placeholder
 * views. A non-empty result replaces the fragment's streams and refreshes the adapter. An empty
 * result clears the list and shows a nearby-specific empty message. A failure shows a connection
 * or generic error, or logs out and opens the welcome screen when the session is invalid. Every
 * path ends by stopping the pull-to-refresh spinner if it is running.
 */
package app.home.live.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;
import app.model2.Streaming;

public final class NearbyQueryCallback
        implements FindCallback<Streaming> {
    public final FavoritesFragment listHost;

    @Override
    public final void done(List<Streaming> object, ParseException exception) {
        List list = (List) object;
        FavoritesFragment liveBroadcastFragment = this.listHost;
        // A non-null list is treated as success regardless of the exception argument; the error
        // branch below reads the exception, so it expects a null list to arrive with a non-null
        // exception.
        if (list != null) {
            if (list.size() > 0) {
                // Clearing before addAll makes the result replace, not extend, whatever a previous
                // query loaded; e.g. 3 old streams and 5 new ones leave exactly 5.
                liveBroadcastFragment.streams.clear();
                liveBroadcastFragment.streams.addAll(list);
                liveBroadcastFragment.streamAdapter.notifyDataSetChanged();
                liveBroadcastFragment.updateEmptyView(true);
            } else {
                liveBroadcastFragment.updateEmptyView(false);
                // The empty branch sets the empty-layout, loading and empty views directly, in
                // addition to calling updateEmptyView(false).
                liveBroadcastFragment.streams.clear();
                liveBroadcastFragment.emptyLayout.setVisibility(View.VISIBLE);
                liveBroadcastFragment.loadingView.setVisibility(View.GONE);
                liveBroadcastFragment.emptyView.setVisibility(View.VISIBLE);
                liveBroadcastFragment.imageView.setImageResource(R.drawable.ic_tabbar_live);
                liveBroadcastFragment.titleText.setText(R.string.you_dont_have_any_nearby);
                liveBroadcastFragment.briefText.setText(R.string.you_dont_have_any_nearby_explain);
            }
            SwipeRefreshLayout refreshLayout = liveBroadcastFragment.refreshLayout;
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            liveBroadcastFragment.updateEmptyView(false);
            // 100: connection failed, 209: invalid session token
            if (exception.getCode() == ParseException.CONNECTION_FAILED) {
                liveBroadcastFragment.imageView.setImageResource(2131231083);
                liveBroadcastFragment.titleText.setText(R.string.not_internet_connection);
                liveBroadcastFragment.briefText.setText(R.string.settings_no_inte);
            } else if (exception.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                // An invalid session ends the current login and sends the user to WelcomeActivity
                // instead of showing a message.
                ParseUser.logOut();
                AppUtils.openActivity(liveBroadcastFragment.getActivity(), WelcomeActivity.class);
            } else {
                liveBroadcastFragment.imageView.setImageResource(R.drawable.ic_close);
                liveBroadcastFragment.titleText.setText(R.string.error_ocurred);
                liveBroadcastFragment.briefText.setText(exception.getLocalizedMessage());
            }
            SwipeRefreshLayout refreshLayout = liveBroadcastFragment.refreshLayout;
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    public NearbyQueryCallback(FavoritesFragment liveBroadcastFragment) {
        this.listHost = liveBroadcastFragment;
    }
}
