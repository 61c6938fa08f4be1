/*
 * Completion handler for the chat message query. It replaces the streaming activity's message list
 * and refreshes the adapter, or logs the exception under this class's tag when the query fails.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import android.util.Log;

import java.util.List;

public final class LiveListLoadCallback implements FindCallback<ParseObject> {
    public final LiveStreamingActivity activity;

    public LiveListLoadCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(final List<ParseObject> parseObjects, final ParseException e) {
        LiveStreamingActivity t = activity;
        if (e == null) {
            t.chatMessages.clear();
            t.chatMessages.addAll(parseObjects);
            t.chatAdapter.notifyDataSetChanged();
            // Scrolling to position 0 brings the first item of the newly loaded list into view.
            // Without this, the old scroll offset would stay.
            t.chatRecyclerView.scrollToPosition(0);
        } else {
            Log.e("LiveListLoadCallback", "Failed to load chat messages", e);
        }
    }
}
