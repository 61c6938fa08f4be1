/*
 * Live-query event handler for the stream being watched. It swaps in the updated stream object and
 * credits the current user once for each viewer uid not seen before. It then posts a counter
 * refresh to the UI thread with the new object.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model2.Streaming;

public final class LiveQueryUpdateCallback implements SubscriptionHandling.HandleEventCallback<Streaming> {
    public final LiveStreamingActivity activity;
    /**
     * Holds the viewer uids already credited during this callback's lifetime, so a uid that
     * appears again in a later event is not counted twice.
     */
    private final Set<Object> countedViewers = new HashSet<>();

    public LiveQueryUpdateCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(ParseQuery<Streaming> query, final Streaming object) {
        LiveStreamingActivity t = activity;
        t.runOnUiThread(new LogMessageTask("Parse stream updated"));
        // Update liveStreaming
        if (t.liveStreaming != null) {
            // The field is replaced only when it is already set, so a null liveStreaming stays
            // null.
            t.liveStreaming = object;
        }
        if (t.currentStream != null) {
            List<Object> newViewers = object.getList("viewers_uid");
            int joined = 0;
            if (newViewers != null) {
                for (Object uid : newViewers) {
                    // Set.add returns true only for an unseen uid. For example, events listing
                    // viewers [a,b] and then [a,b,c] give joined values of 2 and then 1.
                    if (countedViewers.add(uid)) {
                        joined++;
                    }
                }
            }
            //Update currentStream also
            t.currentStream = object;
            // Update user counters: once for each viewer
            if (joined > 0) {
                t.currentUser.increment("live_viewers_counter", joined);
                // addAllUnique sends the full list, but the user's live_viewers field keeps only
                // one entry per uid.
                t.currentUser.addAllUnique("live_viewers", newViewers);
                t.currentUser.saveInBackground();
            }
        }
        t.runOnUiThread(new StreamCountersUpdater(t, object));
    }
}
