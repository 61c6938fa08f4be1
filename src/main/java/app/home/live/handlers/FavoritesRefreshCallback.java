/*
 * Live-query event handler that reloads the favorites fragment's active tab each time a subscribed
 * stream changes. The event's stream object is not read.
 */
package app.home.live.handlers;

import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.Streaming;

public final class FavoritesRefreshCallback implements SubscriptionHandling.HandleEventCallback<Streaming> {
    public final FavoritesFragment fragment;

    public FavoritesRefreshCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(ParseQuery<Streaming> query, final Streaming object) {
        //Update
        FavoritesFragment f = fragment;
        // Tab 0 reloads popular, 1 reloads nearby and 2 reloads following, each with false; other
        // tab values do nothing.
        if (f.currentTab == 0) {
            f.loadPopular(false);
        } else if (f.currentTab == 1) {
            f.loadNearby(false);
        } else if (f.currentTab == 2) {
            f.loadFollowing(false);
        }
    }
}
