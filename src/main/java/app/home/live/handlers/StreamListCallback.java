/*
 * Loads live chat messages into the activity. A successful, non-empty result replaces the messages
 * list, refreshes the adapter and scrolls to the top. An error is logged.
 */
package app.home.live.handlers;

import android.util.Log;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import app.model2.LiveMessage;

import java.util.List;

public final class StreamListCallback implements FindCallback<LiveMessage> {
    @Override
    public final void done(List<LiveMessage> list, ParseException parseException) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        // An empty result keeps the current messages instead of clearing them, and the list is
        // only read when there is no error.
        if (parseException == null && list.size() > 0) {
            liveStreamingActivity.messages.clear();
            liveStreamingActivity.messages.addAll(list);
            // This callback touches views directly instead of posting a runnable, so it must be
            // called on the UI thread.
            liveStreamingActivity.messageAdapter.notifyDataSetChanged();
            liveStreamingActivity.messageList.scrollToPosition(0);
        } else if (parseException != null) {
            Log.e("StreamListCallback", "Failed to load chat messages", parseException);
        }
    }

    public StreamListCallback(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }

    public final LiveStreamingActivity activity;
}
