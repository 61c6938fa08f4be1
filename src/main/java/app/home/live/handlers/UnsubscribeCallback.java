/*
 * LiveQuery unsubscribe callback that clears the activity's subscription field, so the activity
 * keeps no reference to a subscription that has ended.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class UnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback {
    public final LiveStreamingActivity activity;

    @Override
    public final void onUnsubscribe(final ParseQuery query) {
        activity.subscription = null;
    }

    public UnsubscribeCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
