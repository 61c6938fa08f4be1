/*
 * Sets the favorites fragment's stored subscription to null once the live query reports
 * unsubscribing, so the fragment no longer holds a subscription that has ended.
 */
package app.home.live.handlers;

import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.Streaming;

public final class FavoritesUnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback<Streaming> {
    public final FavoritesFragment fragment;

    public FavoritesUnsubscribeCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnsubscribe(ParseQuery<Streaming> query) {
        fragment.subscription = null;
    }
}
