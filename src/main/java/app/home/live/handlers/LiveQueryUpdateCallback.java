package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.Streaming;

public final class LiveQueryUpdateCallback implements SubscriptionHandling.HandleEventCallback<Streaming> {
    public final LiveStreamingActivity activity;

    public LiveQueryUpdateCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery<Streaming> query, final Streaming object) {
        LiveStreamingActivity t = activity;
        t.runOnUiThread(new LogMessageTask("Parse stream updated"));
        // Update liveStreaming
        if (t.liveStreaming != null) {
            t.liveStreaming = object;
        }
        if (t.currentStream != null) {
            //Update currentStream also
            t.currentStream = object;
            // Update user counters
            t.currentUser.increment("live_viewers_counter");
            if (object.getList("viewers_uid") != null) {
                t.currentUser.addAllUnique("live_viewers", object.getList("viewers_uid"));
            }
            t.currentUser.saveInBackground();
        }
        t.runOnUiThread(new StreamCountersUpdater(t, object));
    }
}
