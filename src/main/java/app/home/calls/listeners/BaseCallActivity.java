package app.home.calls.listeners;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import app.model2.AppUser;
import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;

import app.resources.calls.engine.AppComponent;
import app.resources.calls.engine.CallStore;
import app.resources.calls.engine.ChatStore;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.net.URI;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for the call screens. The stores and engine all come from the Application's AppComponent,
 * so every getter throws unless getApplication() is that Application class.
 */
public abstract class BaseCallActivity extends androidx.appcompat.app.AppCompatActivity {

    public final ChatStore getChatStore() {
        return ((Application) getApplication()).getAppComponent().chatStore;
    }

    public final CallStore getCallStore() {
        return ((Application) getApplication()).getAppComponent().callStore;
    }

    public RtcEngine getRtcEngine() { return ((Application) getApplication()).getAppComponent().rtcEngine; }

    public final AppComponent getAppComponent() {
        return ((Application) getApplication()).getAppComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wait for the first layout pass before the subclass sets up its views
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before onLayoutReady runs, so it fires once even if onLayoutReady
                // triggers another layout pass.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                onLayoutReady();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Subclass cleanup runs while the activity is still alive, before super.onDestroy.
        onCleanup();
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isFinishing()) return;
    }

    public abstract void onLayoutReady();

    public abstract void onCleanup();

    static final long OFFLINE_MS = 10000, NO_ANSWER_MS = 30000;

    public TextView statusText;
    public TextView timerText;
    public View callingControls;
    public ImageView micButton;
    public MediaPlayer ringtonePlayer;

    public AppUser currentUser;
    public AppUser otherUser;
    public AppUser fromUser;
    public AppUser toUser;
    public String channel;
    public boolean caller;
    public Call call;
    public String callStatus;

    public long callStartTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.uptimeMillis() - callStartTime) / 1000;
            timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    protected RtcEngine rtcEngine;
    protected boolean ended;
    private ParseLiveQueryClient liveQueryClient;
    private ParseQuery<Call> callQuery;
    private SubscriptionHandling<Call> callSubscription;

    protected final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            onRemoteJoined(uid, elapsed);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            endCall("TERMINATED");
        }
    };

    /** The other side joined the channel (on the engine's thread). */
    protected abstract void onRemoteJoined(int uid, int elapsed);

    /** The other side refused the Call; response is its reason (e.g. BUSY) or null. */
    protected abstract void onRefused(String response);

    /** The other side's device never answered the Call. */
    protected abstract void onOffline();

    /** The call counts as connected: a finished call records its duration. */
    protected abstract boolean isConnected();

    /** The Call is accepted, just before the engine joins. */
    protected void onAccepted() {
    }

    /** finishCall has left the call, before the Call is saved. */
    protected void onCallFinished() {
    }

    /** Reads the users and channel from the intent (ecxxMakeOrRece 2: this side calls) and shows the other's name. */
    protected void readCallIntent() {
        currentUser = AppUser.currentFetched();
        otherUser = getIntent().getParcelableExtra("exSubscriberObj");
        channel = getIntent().getStringExtra("ecHANEL");
        caller = getIntent().getIntExtra("ecxxMakeOrRece", 2) == 2;
        fromUser = caller ? currentUser : otherUser;
        toUser = caller ? otherUser : currentUser;
        ((TextView) findViewById(R.id.name_text)).setText(otherUser.getName());
    }

    /** Creates the engine with eventHandler and gives it to the AppComponent. */
    protected void createEngine() {
        rtcEngine = RtcEngine.create(getBaseContext(), "", eventHandler);
        getAppComponent().rtcEngine = rtcEngine;
    }

    /** The caller's new Call to the other user on the channel, not yet saved. */
    protected void newCall(boolean voiceCall) {
        call = new Call();
        call.put("fromUser", fromUser);
        call.put("toUser", toUser);
        call.put("channel", channel);
        call.put("isVoiceCall", voiceCall);
        call.put("accepted", false);
        call.put("status", callStatus = "CALLING");
    }

    /** The callee accepts the newest Call to it on the channel and joins. */
    protected void acceptCall() {
        ParseQuery<Call> query = ParseQuery.getQuery(Call.class);
        query.whereEqualTo("channel", channel);
        query.whereEqualTo("toUser", currentUser);
        query.orderByDescending("createdAt");
        query.getFirstInBackground((found, e) -> {
            if (ended) return;
            if (e != null || found == null) {
                endCall("TERMINATED");
                return;
            }
            call = found;
            call.put("accepted", true);
            call.put("status", callStatus = "ACCEPTED");
            call.saveInBackground();
            onAccepted();
            rtcEngine.joinChannel(null, channel, "", currentUser.getUid());
        });
    }

    /**
     * The other side is being rung: watches the Call for an answer, joins, and returns the timer
     * that reports offline after OFFLINE_MS and runs noAnswer after NO_ANSWER_MS.
     */
    protected Timer ring(TimerTask noAnswer) {
        callQuery = ParseQuery.getQuery(Call.class);
        callQuery.whereEqualTo("objectId", call.getObjectId());
        liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(getString(R.string.parse_live_query_url)));
        callSubscription = liveQueryClient.subscribe(callQuery).handleEvent(SubscriptionHandling.Event.UPDATE, (query, updated) -> onCallUpdated(updated));
        rtcEngine.joinChannel(null, channel, "", currentUser.getUid());
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The other side's device never answered the Call: offline. An answer sent before the
                // subscription was up is read from the server first.
                call.fetchInBackground((found, e) -> {
                    if (e == null) onCallUpdated((Call) found);
                    if ("CALLING".equals(callStatus) && !ended) onOffline();
                });
            }
        }, OFFLINE_MS);
        timer.schedule(noAnswer, NO_ANSWER_MS);
        return timer;
    }

    public abstract void onConnectionSaved(Message thread, Connection connection);

    public void onMessageSaved(Message message, Connection connection) {
        onConnectionSaved(message, connection);
    }

    private void onCallUpdated(Call updated) {
        callStatus = updated.getString("status");
        if (!"REFUSED".equals(callStatus) || ended) return;
        onRefused(updated.getString("response"));
    }

    /** Ends the call with the status, from any thread. */
    public void endCall(final String status) {
        runOnUiThread(() -> finishCall(status));
    }

    /** Records the status (and the duration of a connected call) on the Call, leaves and closes. */
    public void finishCall(String status) {
        if (!leave()) return;
        onCallFinished();
        if (call != null) {
            call.put("status", status);
            if (isConnected()) call.put("duration", timerText.getText().toString());
            call.saveInBackground();
        }
        finish();
    }

    /** Leaves the call once: false if it had ended already. */
    protected boolean leave() {
        if (ended) return false;
        ended = true;
        release();
        return true;
    }

    /** Stops the timer, the ringtone and the engine, and drops the Call's subscription. */
    protected void release() {
        handler.removeCallbacks(timerRunnable);
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) ringtonePlayer.stop();
        if (rtcEngine != null) rtcEngine.leaveChannel();
        if (callSubscription != null) liveQueryClient.unsubscribe(callQuery, callSubscription);
        callSubscription = null;
        if (liveQueryClient != null) liveQueryClient.disconnect();
        liveQueryClient = null;
        // The device is in this call no more: later calls to it ring again.
        if (call != null) getCallStore().endCall(call);
    }
}
