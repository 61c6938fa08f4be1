/*
 * Sets the streaming activity's liveSubscription field to null when the live query reports
 * unsubscribing. Code that reads the field can then tell the subscription has ended.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.Streaming;

public final class LiveUnsubscribeCallback implements SubscriptionHandling.HandleUnsubscribeCallback<Streaming> {
    public final LiveStreamingActivity activity;

    public LiveUnsubscribeCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnsubscribe(ParseQuery<Streaming> query) {
        activity.liveSubscription = null;
    }
}
