/*
 * Drives the home screen's live tab against the test server. It seeds a live streamer whom the
 * viewer follows and a newcomer, then checks three things: which streams the tab lists, that pull
 * to refresh picks up a changed user, and that tapping a row starts the watch screen. It also
 * checks that the following tab receives a new stream through the live query. Each step waits on
 * UI or server state, because loads finish asynchronously.
 */
package app.home.live;

import android.Manifest;
import android.content.Intent;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.live.LiveStreamingActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.live.handlers.LiveBroadcastFragment;
import app.model2.Streaming;
import testutil.Gestures;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StreamsTabTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
    }

    /**
     * Scans the tab's current stream list by object id; used inside waits, so it is re-checked
     * until the stream shows up.
     */
    private static boolean lists(LiveBroadcastFragment tab, String streamId) {
        for (Streaming s : tab.streams)
            if (s.getObjectId().equals(streamId)) return true;
        return false;
    }

    /** The streams tab lists a popular live stream (a tap asks the permissions, then watches it); the following tab the followed streamer's, live. */
    @Test
    public void streamsTabListsLiveStreams() throws Exception {
        JSONObject streamer = Live.streamer();
        String streamId = Live.stream(streamer, true);
        JSONObject viewer = Live.viewer();
        // This Follow row, from the viewer to the streamer, is what later puts the streamer's
        // stream on the following tab.
        Server.rest("POST", "classes/Follow", new JSONObject().put("from_author", Live.pointer("_User", viewer.getString("objectId")))
                .put("to_author", Live.pointer("_User", streamer.getString("objectId"))));
        JSONObject newcomer = Live.streamer();
        String newcomerStream = Live.stream(newcomer, true);
        // At a live_stream_counter of 0 the newcomer's stream is left out of the tab; raising it
        // to 3 below makes it appear after a refresh.
        Server.rest("PUT", "users/" + newcomer.getString("objectId"), new JSONObject().put("live_stream_counter", 0));
        Server.logIn(viewer);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNav.setSelectedItemId(R.id.navigation_live);
        // The fragment is attached after the nav selection, and its view must exist before its
        // recycler view is read.
        Server.waitFor(() -> home.currentFragment instanceof LiveBroadcastFragment && home.currentFragment.getView() != null);
        LiveBroadcastFragment tab = (LiveBroadcastFragment) home.currentFragment;
        Server.waitFor(() -> lists(tab, streamId));
        assertTrue(tab.recyclerView.getAdapter().getItemCount() > 0);

        // A streamer who became popular shows after a pull, and the spinner stops.
        assertTrue(!lists(tab, newcomerStream));
        Server.rest("PUT", "users/" + newcomer.getString("objectId"), new JSONObject().put("live_stream_counter", 3));
        Gestures.pullToRefresh(tab.refreshLayout);
        Server.waitFor(() -> lists(tab, newcomerStream) && !tab.refreshLayout.isRefreshing());

        // Granting these first lets the tap go straight to the watch screen instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The row is searched rather than assumed, since the newcomer's stream now shares the
        // list; the earlier wait guarantees the stream is present, so the loop ends.
        int row = 0;
        while (!tab.streams.get(row).getObjectId().equals(streamId)) row++;
        // An effectively final copy of row, so the lambda can capture it.
        final int position = row;
        tab.recyclerView.scrollToPosition(position);
        Server.waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(position) != null);
        tab.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveStreamingActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(streamId, watch.getStringExtra("LIVE_STREAMING_ID"));

        // Tab index 2 is the following tab; the wait covers both the switch and its reload.
        tab.tabLayout.getTabAt(2).select();
        Server.waitFor(() -> tab.currentTab == 2 && lists(tab, streamId));

        // A new stream of a followed streamer shows through the live query.
        Thread.sleep(1500);
        // The sleep before this gives the live query subscription time to register on the server,
        // so this insert reaches the tab.
        String second = Live.stream(streamer, true);
        Server.waitFor(() -> lists(tab, second));
    }
}
