/*
 * Tests the viewer side of a live stream. A host engine joins the channel with uid 4242, and the
 * viewer opens LiveStreamingActivity on that stream. Server-side changes then have to reach the
 * screen: the view count, the token count and new LiveMessage rows. One test ends the host's
 * session to reach the terminated state, and the other checks comments in both directions.
 */
package app.home.live;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model2.LiveMessage;
import io.agora.rtc.RtcEngine;
import testutil.Server;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WatchStreamTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
    }

    /** A viewer joins a live stream, sees the host's video and the counters, and the end of the stream. */
    @Test
    public void viewerWatchesUntilTheHostLeaves() throws Exception {
        JSONObject streamer = Live.streamer();
        String streamId = Live.stream(streamer, true);
        RtcEngine host = Live.broadcast(streamId, 4242);
        JSONObject viewer = Live.viewer();
        Server.logIn(viewer);

        LiveStreamingActivity live = Live.watch(streamId);
        // The viewer counts as watching only once the live layout shows and the host's uid 4242 is
        // in the video grid.
        Server.waitFor(() -> live.liveLayout.getVisibility() == View.VISIBLE && live.videoGrid.uidList.contains(4242));
        // Joining raises the stream's views_live on the server from 0 to 1.
        Server.waitFor(() -> Server.rest("GET", "classes/Streaming/" + streamId, null).optInt("views_live") == 1);

        // The token counter must follow a server-side edit of streaming_tokens to 7 with no action
        // in the app.
        Server.rest("PUT", "classes/Streaming/" + streamId, new JSONObject().put("streaming_tokens", 7));
        Server.waitFor(() -> "7".equals(live.streamTokensText.getText().toString()));

        // Leaving the channel from the host engine is what ends the stream for the viewer,
        // switching to the terminated layout.
        host.leaveChannel();
        Server.waitFor(() -> live.terminatedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.liveLayout.getVisibility());
    }

    /** A viewer's comment is saved as a LiveMessage, and others' comments come in through the live query. */
    @Test
    public void commentsAreSavedAndReceived() throws Exception {
        JSONObject streamer = Live.streamer();
        String streamId = Live.stream(streamer, true);
        Live.broadcast(streamId, 4242);
        Server.logIn(Live.viewer());
        LiveStreamingActivity live = Live.watch(streamId);
        // Waiting for the subscription keeps the later server insert from running before the live
        // query exists.
        Server.waitFor(() -> live.liveLayout.getVisibility() == View.VISIBLE && live.subscription != null);

        live.commentInput.setText("hello stream");
        live.findViewById(com.brametix.app.R.id.live_comment_send).performClick();
        // The send button must save exactly one LiveMessage carrying this stream id and text.
        Server.waitFor(() -> Live.find("LiveMessage", new JSONObject().put("liveStreamId", streamId).put("message", "hello stream")).length() == 1);

        Thread.sleep(1500); // the live query subscription settles on the server
        // This row is written directly through REST as the streamer, so it can only reach
        // live.messages through the live query.
        Server.rest("POST", "classes/LiveMessage", new JSONObject().put("liveStreamId", streamId).put("message", "welcome")
                .put("messageType", "COMMENT").put("authorId", streamer.getString("objectId"))
                .put("author", Live.pointer("_User", streamer.getString("objectId")))
                .put("liveStream", Live.pointer("Streaming", streamId)));
        Server.waitFor(() -> {
            for (LiveMessage m : live.messages) if ("welcome".equals(m.getString("message"))) return true;
            return false;
        });
    }
}
