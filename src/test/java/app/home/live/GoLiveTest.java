/*
 * Runs a streamer's whole broadcast under Robolectric: from the home screen's streams tab through
 * the permission prompt, the LiveActivity start screen and LiveStreamingActivity, to ending the
 * stream. Each started intent is read back and built into the next activity, since Robolectric
 * records starts instead of performing them. The server's Streaming row is checked to be streaming
 * while live, to feed the screen's token counter, and to turn off after the end summary shows.
 */
package app.home.live;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.live.LiveActivity;
import com.brametix.app.home.live.LiveStreamingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.live.handlers.LiveBroadcastFragment;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
    }

    /** Go live from the streams tab (permissions first), broadcast, then end with the summary of the stream's counts. */
    @Test
    public void startAndEndAStream() throws Exception {
        JSONObject user = Live.streamer();
        Server.logIn(user);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the tab swaps in LiveBroadcastFragment; the go-live button is clicked only
        // once that fragment's view exists.
        home.bottomNav.setSelectedItemId(R.id.navigation_live);
        Server.waitFor(() -> home.currentFragment instanceof LiveBroadcastFragment && home.currentFragment.getView() != null);
        home.findViewById(R.id.streamingList_goLiveButton).performClick();
        // The user allows them in the system prompt; the answer comes to the activity that asked.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Grants what was asked, then replays the result with the same request code; new int[n] is
        // all zeros, which is PERMISSION_GRANTED for each permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());

        LiveActivity start = Robolectric.buildActivity(LiveActivity.class, next).setup().get();
        start.findViewById(R.id.live_start_button).performClick();
        Intent streaming = shadowOf(start).getNextStartedActivity();
        LiveStreamingActivity live = Robolectric.buildActivity(LiveStreamingActivity.class, streaming).setup().get();
        Server.waitFor(() -> live.isStreaming && live.liveLayout.getVisibility() == View.VISIBLE);
        // Once streaming, the video grid lists uid 0 and the server row is marked streaming.
        assertEquals(true, live.videoGrid.uidList.contains(0));
        String id = live.createdStreaming.getObjectId();
        assertEquals(true, Server.rest("GET", "classes/Streaming/" + id, null).getBoolean("streaming"));

        // Gifts and a viewer reach the server (sent again until the screen's live query is in place and shows them).
        JSONObject counted = new JSONObject().put("streaming_tokens", 37).put("viewers_id", new JSONArray().put("a-viewer"));
        // The PUT sits inside the condition, so every check sends it again; the wait ends on the
        // screen's text, not on the server write.
        Server.waitFor(() -> Server.rest("PUT", "classes/Streaming/" + id, counted) != null
                && "37".equals(live.streamTokensText.getText().toString()));

        // Back asks for confirmation; its positive button ends the stream and shows the end
        // layout.
        live.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Server.waitFor(() -> live.endLayout.getVisibility() == View.VISIBLE);
        // The summary shows the 37 tokens and a viewer count of 1, from the one id in viewers_id.
        assertEquals("37", ((TextView) live.findViewById(R.id.tokensValue)).getText().toString());
        assertEquals("1", ((TextView) live.findViewById(R.id.viewersValue)).getText().toString());
        Server.waitFor(() -> !Server.rest("GET", "classes/Streaming/" + id, null).getBoolean("streaming"));
    }
}
