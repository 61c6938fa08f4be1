/*
 * Drives the calling flow end to end under Robolectric against a local server. Each test creates
 * two users, then plays the caller's side by opening the call screen from a chat action and the
 * callee's side by starting the app so it listens for calls. The helpers are meant to run in
 * order: startAppAs before call for the callee to be reachable, incoming to pick up the
 * IncomingActivity intent the callee's app started, and connect to answer it and get two connected
 * CallActivity screens. Assertions read fields of the screens and query the server's Calls,
 * Connections and Message classes to check what each outcome saved, such as the call status.
 */
package app.home.calls;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.home.calls.CallActivity;
import com.brametix.app.home.calls.VoiceCallActivity;
import com.brametix.app.home.connections.IncomingActivity;
import com.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.time.Duration;

import app.chat.actions.StartCallAction;
import app.chat.actions.StartVoiceCallAction;
import app.model2.AppUser;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Two users on the local server, one device (this process): the callee's side is the app started
 * while the callee is logged in, the caller's side the call screen started from a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * JSON of the two users as the server returned them; tests read their objectId to build
     * pointers and where clauses.
     */
    private JSONObject ann, bob;

    @Before
    public void setUp() throws Exception {
        Server.up();
        ann = Server.newUser(new JSONObject().put("name", "Ann").put("first_name", "Ann").put("uid", 11));
        bob = Server.newUser(new JSONObject().put("name", "Bob").put("first_name", "Bob").put("uid", 22));
    }

    /**
     * Resolves a string resource the way the screens do, so assertions compare against the
     * displayed status texts rather than hard-coded words.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Queries a server class through the REST find endpoint: the where clause is JSON, URL-encoded
     * because it holds braces and quotes, and the matching rows come back under results.
     */
    private JSONArray find(String className, JSONObject where) throws Exception {
        return Server.rest("GET", "classes/" + className + "?where=" + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
    }

    /**
     * Builds the REST pointer form used to match relation fields in where clauses, e.g. fromUser
     * pointing at the caller's _User id.
     */
    private static JSONObject pointer(String className, String id) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
    }

    /** The callee's app comes to the front: it listens for calls. */
    private void startAppAs(JSONObject user) throws Exception {
        // Logs in before building the splash screen so the app starts as this user; the wait ends
        // once the splash has started its next screen, which the tests treat as the callee
        // listening.
        Server.logIn(user);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Server.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);
    }

    /** The caller calls from a chat (StartCallAction / StartVoiceCallAction) and its call screen opens. */
    private <T extends Activity> T call(JSONObject from, JSONObject to, boolean voice) throws Exception {
        // The caller must be the logged-in user when the action runs, since a later logIn, as in
        // incoming, switches the session.
        Server.logIn(from);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Fetches the callee as a full AppUser from the server, so the action gets a loaded user
        // object and not just an id.
        AppUser other = (AppUser) ParseObject.createWithoutData(AppUser.class, to.getString("objectId")).fetch();
        (voice ? new StartVoiceCallAction(chat, other) : new StartCallAction(chat, other)).run();
        // Robolectric records started activities instead of launching them, so the intent the
        // action started is read back and built into the real call screen.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass = voice ? VoiceCallActivity.class : CallActivity.class;
        // The cast to T is unchecked: callers must take VoiceCallActivity when voice is true and
        // CallActivity otherwise, or a ClassCastException is thrown at the test's assignment.
        T screen = (T) Robolectric.buildActivity(screenClass, intent).setup().get();
        // Runs pending main-looper work so the screen's first status text is set before the tests
        // read it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The incoming screen the callee's app opened, as the callee sees it. */
    private IncomingActivity incoming(JSONObject callee) throws Exception {
        // A one-element array lets the lambda record the intent, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        Server.waitFor(() -> {
            // Takes started activities off the application's queue, skipping any that are not
            // IncomingActivity, until the incoming screen's intent turns up.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(IncomingActivity.class.getName()))
                found[0] = next;
            return found[0] != null;
        });
        Intent intent = found[0];
        // Logs in as the callee before building the screen so it acts for the callee; from here on
        // the session is the callee's.
        Server.logIn(callee);
        return Robolectric.buildActivity(IncomingActivity.class, intent).setup().get();
    }

    /** caller calls callee (listening), who answers: both screens connected. */
    private CallActivity[] connect(JSONObject caller, JSONObject callee) throws Exception {
        CallActivity from = call(caller, callee, false);
        IncomingActivity ring = incoming(callee);
        // Answering starts the callee's CallActivity; its intent is read from the incoming screen
        // and built into a second screen.
        ring.findViewById(R.id.btn_answer).performClick();
        CallActivity to = Robolectric.buildActivity(CallActivity.class, shadowOf(ring).getNextStartedActivity()).setup().get();
        // Both sides must report connected; the caller's screen is returned first and the callee's
        // second.
        Server.waitFor(() -> from.callConnected && to.callConnected);
        return new CallActivity[]{from, to};
    }

    @Test
    public void videoCallIsSavedAndRings() throws Exception {
        CallActivity screen = call(ann, bob, false);
        // Right after opening, before the server answers, the status shows the calling text; the
        // wait below then expects it to turn to ringing.
        assertEquals(text(R.string.video_chat_callingg), screen.statusText.getText().toString());
        Server.waitFor(() -> text(R.string.video_chat_ringing).equals(screen.statusText.getText().toString()));

        // Exactly one Calls row from the caller, marked as video; its objectId must be the call
        // referenced by the Connections row and by one Message row.
        JSONArray calls = find("Calls", new JSONObject().put("fromUser", pointer("_User", ann.getString("objectId"))));
        assertEquals(1, calls.length());
        assertFalse(calls.getJSONObject(0).getBoolean("isVoiceCall"));
        String callId = calls.getJSONObject(0).getString("objectId");
        // The Connections entry from caller to callee has messageType CALL and points at the same
        // call.
        JSONArray connections = find("Connections", new JSONObject().put("fromUserId", ann.getString("objectId")).put("toUserId", bob.getString("objectId")));
        assertEquals(1, connections.length());
        assertEquals("CALL", connections.getJSONObject(0).getString("messageType"));
        assertEquals(callId, connections.getJSONObject(0).getJSONObject("call").getString("objectId"));
        assertEquals(1, find("Message", new JSONObject().put("call", pointer("Calls", callId))).length());
    }

    @Test
    public void voiceCallIsSavedAndRings() throws Exception {
        VoiceCallActivity screen = call(ann, bob, true);
        assertEquals(text(R.string.video_chat_callingg), screen.statusText.getText().toString());
        Server.waitFor(() -> text(R.string.video_chat_ringing).equals(screen.statusText.getText().toString()));

        JSONArray calls = find("Calls", new JSONObject().put("fromUser", pointer("_User", ann.getString("objectId"))));
        // Same records as the video case but flagged isVoiceCall, with the CALL connection matched
        // by type instead of by callee.
        assertTrue(calls.getJSONObject(0).getBoolean("isVoiceCall"));
        JSONArray connections = find("Connections", new JSONObject().put("fromUserId", ann.getString("objectId")).put("messageType", "CALL"));
        assertEquals(calls.getJSONObject(0).getString("objectId"), connections.getJSONObject(0).getJSONObject("call").getString("objectId"));
    }

    @Test
    public void answeredCallConnectsBothSidesAndTheTimerRuns() throws Exception {
        // The callee's app must be listening first, otherwise the call ends as offline, as
        // calleeNotListeningIsOffline checks.
        startAppAs(bob);
        CallActivity[] sides = connect(ann, bob);
        for (CallActivity side : sides)
            assertEquals(text(R.string.video_chat_connected), side.statusText.getText().toString());
        // With the main looper's clock advanced 3500 ms, the caller's timer shows whole seconds
        // since connecting, so 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", sides[0].timerText.getText().toString());
        // The row found by the screen's channel must gain accepted; optBoolean gives false while
        // the field is absent, so the wait runs until it is set.
        Server.waitFor(() -> find("Calls", new JSONObject().put("channel", sides[0].channel)).getJSONObject(0).optBoolean("accepted"));
    }

    @Test
    public void refusedCallShowsRefusedAndEnds() throws Exception {
        startAppAs(bob);
        CallActivity screen = call(ann, bob, false);
        // The callee refuses on the incoming screen; the caller's screen finishes showing the busy
        // text, and the row's status becomes REFUSED.
        incoming(bob).findViewById(R.id.btn_refuse).performClick();
        Server.waitFor(screen::isFinishing);
        assertEquals(text(R.string.video_chat_busy), screen.statusText.getText().toString());
        Server.waitFor(() -> "REFUSED".equals(find("Calls", new JSONObject().put("channel", screen.channel)).getJSONObject(0).getString("status")));
    }

    @Test
    public void controlsDriveTheEngineAndEndTheCall() throws Exception {
        startAppAs(bob);
        CallActivity[] sides = connect(ann, bob);
        // Works on the callee's side; each control is checked on the screen's field, the button's
        // selected state and the state the RTC engine recorded.
        CallActivity screen = sides[1];
        // First click mutes and selects the mic button, second click unmutes; the engine's local
        // audio follows both times.
        screen.micButton.performClick();
        assertTrue(screen.muted);
        assertTrue(screen.micButton.isSelected());
        assertTrue(screen.getRtcEngine().localAudioMuted);
        screen.micButton.performClick();
        assertFalse(screen.muted);
        assertFalse(screen.getRtcEngine().localAudioMuted);

        // The video button goes the other way round: videoEnabled false means local video muted in
        // the engine.
        screen.videoButton.performClick();
        assertFalse(screen.videoEnabled);
        assertTrue(screen.getRtcEngine().localVideoMuted);
        screen.videoButton.performClick();
        assertFalse(screen.getRtcEngine().localVideoMuted);

        screen.findViewById(R.id.btn_switch_camera).performClick();
        // One press of switch camera counts exactly one switch on the engine.
        assertEquals(1, screen.getRtcEngine().cameraSwitches);

        // Ending finishes this side at once and the caller's side after the server relays it; the
        // row ends as TERMINATED.
        screen.findViewById(R.id.btn_end).performClick();
        assertTrue(screen.isFinishing());
        Server.waitFor(sides[0]::isFinishing);
        Server.waitFor(() -> "TERMINATED".equals(find("Calls", new JSONObject().put("channel", screen.channel)).getJSONObject(0).optString("status")));
    }

    @Test
    public void voiceSpeakerAndMicrophone() throws Exception {
        startAppAs(bob);
        // Same steps as connect but with voice screens, which expose connected rather than
        // callConnected.
        VoiceCallActivity from = call(ann, bob, true);
        IncomingActivity ring = incoming(bob);
        ring.findViewById(R.id.btn_answer).performClick();
        VoiceCallActivity to = Robolectric.buildActivity(VoiceCallActivity.class, shadowOf(ring).getNextStartedActivity()).setup().get();
        Server.waitFor(() -> from.connected && to.connected);
        assertEquals(text(R.string.video_chat_connected), from.statusText.getText().toString());

        // The engine follows each button's new state.
        boolean speaker = to.speakerButton.isSelected();
        // The speaker's starting state is whatever the screen chose, so the test only checks that
        // a click flips it and the engine's speakerphone matches.
        to.speakerButton.performClick();
        assertEquals(!speaker, to.speakerButton.isSelected());
        assertEquals(to.speakerButton.isSelected(), to.getRtcEngine().speakerphoneEnabled);
        // The mic starts on: one click deselects it, shows the off hint and mutes local audio in
        // the engine.
        to.micButton.performClick();
        assertFalse(to.micButton.isSelected());
        assertEquals(text(R.string.video_chat_off), to.audioHintText.getText().toString());
        assertTrue(to.getRtcEngine().localAudioMuted);
    }

    @Test
    public void unansweredCallEndsWithNoAnswer() throws Exception {
        startAppAs(bob);
        VoiceCallActivity screen = call(ann, bob, true);
        // The callee's incoming screen is opened but never answered.
        incoming(bob);
        // The no-answer timer runs on real time (30 s).
        for (long end = System.currentTimeMillis() + 40000; !screen.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(100))
            shadowOf(Looper.getMainLooper()).idle();
        // The loop above stops once the screen finishes or after 40 s, ten more than the timer;
        // either way the row must end as NO_ANSWER.
        Server.waitFor(() -> "NO_ANSWER".equals(find("Calls", new JSONObject().put("channel", screen.channel)).getJSONObject(0).optString("status")));
    }

    @Test
    public void calleeNotListeningIsOffline() throws Exception {
        // Without startAppAs the callee's app never listens, so the caller finishes with the
        // offline text and the row is OFFLINE.
        CallActivity screen = call(ann, bob, false);
        Server.waitFor(screen::isFinishing);
        assertEquals(text(R.string.video_chat_offline), screen.statusText.getText().toString());
        Server.waitFor(() -> "OFFLINE".equals(find("Calls", new JSONObject().put("channel", screen.channel)).getJSONObject(0).getString("status")));
    }

    @Test
    public void calleeWhoseAppSwitchedAccountIsOffline() throws Exception {
        // A third user who takes over the callee's app.
        JSONObject cy = Server.newUser(new JSONObject().put("name", "Cy").put("uid", 33));
        Server.logIn(bob);
        // The callee's app starts and is then paused and stopped before the app starts again as
        // the third user.
        org.robolectric.android.controller.ActivityController<SplashScreen> first = Robolectric.buildActivity(SplashScreen.class).setup();
        Server.waitFor(() -> shadowOf(first.get()).getNextStartedActivity() != null);
        first.pause().stop();
        startAppAs(cy);
        // The call still goes to the callee, who is no longer the app's user, so it ends with the
        // offline text.
        CallActivity screen = call(ann, bob, false);
        Server.waitFor(screen::isFinishing);
        assertEquals(text(R.string.video_chat_offline), screen.statusText.getText().toString());
    }

    @Test
    public void calleeInAnotherCallIsBusy() throws Exception {
        JSONObject cy = Server.newUser(new JSONObject().put("name", "Cy").put("uid", 33));
        startAppAs(bob);
        // The callee is first in a video call with the third user, so a second caller's voice call
        // finishes with the busy-in-call text.
        connect(cy, bob);
        VoiceCallActivity screen = call(ann, bob, true);
        Server.waitFor(screen::isFinishing);
        assertEquals(text(R.string.video_chat_busy_in_call), screen.statusText.getText().toString());
    }
}
