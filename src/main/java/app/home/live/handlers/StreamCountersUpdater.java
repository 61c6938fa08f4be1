/*
 * UI task that copies two counters from the given Streaming object into the activity's labels:
 * live views into viewersText and the streaming_tokens field into streamTokensText. It reads the
 * object passed at construction, held in the field named preferences.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import app.model2.Streaming;

public final class StreamCountersUpdater
        implements Runnable {
    public final LiveStreamingActivity activity;
    public final Streaming preferences;

    @Override
    public final void run() {
        this.activity.viewersText.setText(String.valueOf(this.preferences.getViewsLive()));
        this.activity.streamTokensText.setText(String.valueOf(this.preferences.getInt("streaming_tokens")));
    }

    public StreamCountersUpdater(LiveStreamingActivity liveStreamingActivity, Streaming streaming) {
        this.activity = liveStreamingActivity;
        this.preferences = streaming;
    }
}
