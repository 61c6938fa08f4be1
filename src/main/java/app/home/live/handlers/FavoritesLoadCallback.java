/*
 * Completion handler for the favorites stream query. On success it replaces the fragment's stream
 * list and refreshes the adapter, or shows an empty-state panel when the result is empty. On
 * failure it shows a connection or generic error panel, or logs out and opens the welcome screen
 * when the session is invalid. In every case a running pull-to-refresh spinner is stopped
 * afterwards.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.List;

import app.model2.Streaming;
import app.chat.actions.AppUtils;

public final class FavoritesLoadCallback implements FindCallback<Streaming> {
    public final FavoritesFragment fragment;

    public FavoritesLoadCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<Streaming> streamings, ParseException e) {
        FavoritesFragment f = fragment;
        // A non-null list means the query succeeded, even when it is empty; a null list takes the
        // error path, which reads the code from e.
        if (streamings != null) {
            if (streamings.size() > 0) {
                // Clearing before addAll replaces the old contents rather than appending, so
                // repeated loads do not duplicate streams.
                f.streams.clear();
                f.streams.addAll(streamings);
                f.streamAdapter.notifyDataSetChanged();
                f.updateEmptyView(true);
            } else {
                f.updateEmptyView(false);
                // The empty result still clears the streams left from an earlier load before the
                // empty panel is filled in below.
                f.streams.clear();

                f.emptyLayout.setVisibility(View.VISIBLE);
                f.loadingView.setVisibility(View.GONE);
                f.emptyView.setVisibility(View.VISIBLE);
                f.imageView.setImageResource(R.drawable.ic_tabbar_live);
                f.titleText.setText(R.string.you_dont_have_any_favorites);
                f.briefText.setText(R.string.you_dont_have_any_favorites_explain);
            }

            if (f.refreshLayout.isRefreshing()) {
                f.refreshLayout.setRefreshing(false);
            }
        } else {
            f.updateEmptyView(false);
            //Error
            if (e.getCode() == ParseException.CONNECTION_FAILED) {
                f.imageView.setImageResource(R.drawable.ic_empty_connection);
                f.titleText.setText(R.string.not_internet_connection);
                f.briefText.setText(R.string.settings_no_inte);
            } else if (e.getCode() == ParseException.INVALID_SESSION_TOKEN) { // Invalid Token
                // With the session gone, the user is logged out and sent to the welcome screen
                // instead of being shown an error panel.
                ParseUser.logOut();
                AppUtils.openActivity(f.getActivity(), WelcomeActivity.class);
            } else {
                f.imageView.setImageResource(R.drawable.ic_close);
                f.titleText.setText(R.string.error_ocurred);
                // Any other error code shows the exception's localized message text directly.
                f.briefText.setText(e.getLocalizedMessage());
            }

            if (f.refreshLayout.isRefreshing()) {
                f.refreshLayout.setRefreshing(false);
            }
        }
    }
}
