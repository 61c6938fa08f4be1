/*
 * Clears the home activity's subscription field when its live query subscription is unsubscribed,
 * so the activity stops holding the ended subscription.
 */
package app.home.listeners;

import com.brametix.app.home.HomeActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class HomeUnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback {
    public final HomeActivity activity;

    @Override
    public final void onUnsubscribe(ParseQuery parseQuery) {
        this.activity.subscription = null;
    }

    public HomeUnsubscribeCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
