/*
 * Exercises a viewer's actions on a live stream: following, reporting and sending gifts. setUp
 * creates a streamer, a live Streaming row and an RTC engine broadcasting in the stream's channel,
 * then logs in a viewer with 50 credits and opens the stream, waiting until the live layout is
 * visible. Each test clicks through the screen's sheets and dialogs, then checks the server rows
 * that result (Follow, Report, LiveMessage, Streaming and users) or the dialog and screen that
 * open.
 */
package app.home.live;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;
import com.brametix.app.home.payments.PaymentsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.chat.list.LiveGiftAdapter2;
import app.model2.Gift;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowReportGiftTest {

    private JSONObject streamer;
    private String streamId;
    /**
     * The viewer's screen opened in setUp; tests reach its more sheet, report dialog and gift
     * sheet through its fields.
     */
    private LiveStreamingActivity live;

    @Before
    public void setUp() throws Exception {
        Server.up();
        streamer = Live.streamer();
        streamId = Live.stream(streamer, true);
        // The broadcast uses uid 4242, the same uid Live.streamer gives the streamer.
        Live.broadcast(streamId, 4242);
        Server.logIn(Live.viewer());
        live = Live.watch(streamId);
        Server.waitFor(() -> live.liveLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Where clause for a Follow from the viewer to the streamer; it is rebuilt on each check from
     * the screen's current user.
     */
    private JSONObject follows() throws Exception {
        return new JSONObject().put("from_author", Live.pointer("_User", live.currentUser.getObjectId()))
                .put("to_author", Live.pointer("_User", streamer.getString("objectId")));
    }

    /** Picks the gift from the gift sheet. */
    private void tapGift(String giftId) throws Exception {
        // Opens the gift sheet; the grid's adapter list fills from the server, so the wait ends
        // once the wanted gift is in it.
        live.findViewById(R.id.live_gifts).performClick();
        RecyclerView grid = live.viewerDialog.findViewById(R.id.liveStreaming_bottom_rv);
        List<Gift> gifts = ((LiveGiftAdapter2) grid.getAdapter()).gifts;
        Server.waitFor(() -> gifts.stream().anyMatch(g -> g.getObjectId().equals(giftId)));
        // Scrolls to the gift and waits for its view holder, since
        // findViewHolderForAdapterPosition returns null for positions not laid out yet.
        int position = gifts.indexOf(gifts.stream().filter(g -> g.getObjectId().equals(giftId)).findFirst().get());
        grid.scrollToPosition(position);
        Server.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        ((LiveGiftAdapter2.GiftViewHolder) grid.findViewHolderForAdapterPosition(position)).root.performClick();
    }

    /** Follow the streamer from the more sheet, then unfollow. */
    @Test
    public void followAndUnfollow() throws Exception {
        // The screen checks at start whether the viewer follows the streamer; a click before that
        // answer came would be overwritten by it.
        long checked = System.currentTimeMillis() + 2000;
        Server.waitFor(() -> System.currentTimeMillis() > checked);
        live.findViewById(R.id.live_more).performClick();
        live.moreSheet.findViewById(R.id.live_view_follow).performClick();
        // Following is confirmed by one Follow row, the isFollowing flag and the visible follow
        // badge; the same sheet's second click then deletes the row and hides the badge.
        Server.waitFor(() -> Live.find("Follow", follows()).length() == 1 && live.isFollowing
                && live.followStatusView.getVisibility() == View.VISIBLE);

        live.findViewById(R.id.live_more).performClick();
        live.moreSheet.findViewById(R.id.live_view_follow).performClick();
        Server.waitFor(() -> Live.find("Follow", follows()).length() == 0 && live.followStatusView.getVisibility() == View.GONE);
    }

    /** Each reason of the report sheet saves a Report of the stream. */
    @Test
    public void reportEachReason() throws Exception {
        // Eight reasons, each clicked once through the more sheet and the report dialog, so eight
        // Report rows must point at the stream.
        int[] reasons = {R.id.live_report_dont_like, R.id.live_report_fraud, R.id.live_report_sale, R.id.live_report_rud,
                R.id.live_report_hate, R.id.live_report_nud, R.id.live_report_violence, R.id.live_report_injury};
        for (int reason : reasons) {
            live.findViewById(R.id.live_more).performClick();
            live.moreSheet.findViewById(R.id.live_view_report).performClick();
            live.reportDialog.findViewById(reason).performClick();
        }
        Server.waitFor(() -> Live.find("Report", new JSONObject().put("stream", Live.pointer("Streaming", streamId))).length() == 8);
    }

    /**
     * A gift the viewer can pay for moves its credits to the host, saves the GIFT message and counts the stream's tokens;
     * the screen's credit follows, so a second gift above what is left offers credits.
     */
    @Test
    public void giftWithCreditsGoesToHost() throws Exception {
        // The viewer starts with 50 credits: a 20-credit gift leaves 30, gives the streamer 20
        // tokens and sets streaming_tokens to 20 on the stream.
        tapGift(Live.gift(20));
        JSONObject stream = Live.pointer("Streaming", streamId);
        Server.waitFor(() -> Live.find("LiveMessage", new JSONObject().put("liveStream", stream).put("messageType", "GIFT")).length() == 1
                && Live.find("Streaming", new JSONObject().put("objectId", streamId).put("streaming_tokens", 20)).length() == 1);
        assertEquals(30, Server.rest("GET", "users/" + live.currentUser.getObjectId(), null).getInt("credit"));
        assertEquals(20, Server.rest("GET", "users/" + streamer.getString("objectId"), null).getInt("tokens"));

        // Once the screen's user shows 30 credits, a 40-credit gift is more than is left and the
        // dialog shows the no-credits message.
        Server.waitFor(() -> live.currentUser.getCredit() == 30);
        tapGift(Live.gift(40));
        assertEquals(live.getString(R.string.live_gift_no_credits),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** A gift the viewer can't pay for offers the credits screen. */
    @Test
    public void giftWithoutCreditsOffersCredits() throws Exception {
        // 1000 credits is more than the viewer's 50, so a dialog appears; its positive button is
        // expected to start PaymentsActivity.
        tapGift(Live.gift(1000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent on the queue, so the get below still returns it.
        Server.waitFor(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), next.getComponent().getClassName());
    }
}
