/*
 * Reacts to a live-query CREATE event for a Streaming object only by posting a LogMessageTask to
 * the UI thread, which logs at verbose level; the query and the new stream are ignored.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import app.model2.Streaming;

public final class StreamCreatedCallback
implements SubscriptionHandling.HandleEventCallback<Streaming>
{
    public StreamCreatedCallback(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }

    @Override
    public final void onEvent(ParseQuery<Streaming> parseQuery, Streaming object) {
        this.activity.runOnUiThread(new LogMessageTask("Parse stream created"));
    }

    public final LiveStreamingActivity activity;
}
