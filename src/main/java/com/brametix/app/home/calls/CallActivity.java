package com.brametix.app.home.calls;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.calls.listeners.BaseCallActivity;
import app.home.calls.listeners.CallBusyStatusRunnable;
import app.home.calls.listeners.CallCallingTextRunnable;
import app.home.calls.listeners.CallEndClickListener;
import app.home.calls.listeners.CallGiveUpClickListener;
import app.home.calls.listeners.CallGiveUpRunnable;
import app.home.calls.listeners.CallOfflineRunnable;
import app.home.calls.listeners.CallRefusedRunnable;
import app.home.calls.listeners.CallRingingTextRunnable;
import app.home.calls.listeners.CallSentSaveCallback;
import app.home.calls.listeners.CallStartClickListener;
import app.home.calls.listeners.CallVideoToggleClickListener;
import app.home.calls.listeners.CallVisibilityRunnable;
import app.home.calls.listeners.CameraSwitchClickListener;
import app.home.calls.listeners.RemoteVideoSetupRunnable;
import app.model2.AppUser;
import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;
import app.resources.calls.engine.CallStore;

import com.brametix.app.R;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.net.URI;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The video call. Started with ecxxMakeOrRece 2 it calls exSubscriberObj: the Call is saved, the CALL
 * message goes on the two users' connection, the engine joins channel ecHANEL and the screen waits
 * for the other side on the Call record and in the channel. Started with 1 (answered on the
 * incoming screen) it accepts the Call of channel ecHANEL and joins.
 */
public class CallActivity extends BaseCallActivity {
    static final long OFFLINE_MS = 10000, NO_ANSWER_MS = 30000;

    public TextView statusText;
    public TextView timerText;
    public FrameLayout videoContainer;
    public FrameLayout smallVideoContainer;
    public View overlayView;
    public View callingControls;
    public ImageView micButton;
    public ImageView videoButton;
    public MediaPlayer ringtonePlayer;

    public AppUser currentUser;
    public AppUser otherUser;
    public AppUser fromUser;
    public AppUser toUser;
    public String channel;
    public boolean caller;
    public Call call;
    public String callStatus;

    public boolean muted;
    public boolean videoEnabled = true;
    public int remoteUid;
    public boolean callConnected;
    public Timer timeoutTimer;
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

    private RtcEngine rtcEngine;
    private ParseLiveQueryClient liveQueryClient;
    private ParseQuery<Call> callQuery;
    private SubscriptionHandling<Call> callSubscription;
    private boolean ended;

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserJoined(int uid, int elapsed) {
            runOnUiThread(new RemoteVideoSetupRunnable(CallActivity.this, uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            endCall("TERMINATED");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        statusText = findViewById(R.id.status_text);
        timerText = findViewById(R.id.timer_text);
        videoContainer = findViewById(R.id.video_container);
        smallVideoContainer = findViewById(R.id.small_video_container);
        overlayView = findViewById(R.id.overlay);
        callingControls = findViewById(R.id.calling_controls);
        micButton = findViewById(R.id.btn_mute);
        videoButton = findViewById(R.id.btn_video);

        findViewById(R.id.btn_give_up).setOnClickListener(new CallGiveUpClickListener(this));
        findViewById(R.id.btn_end).setOnClickListener(new CallEndClickListener(this));
        micButton.setOnClickListener(new CallStartClickListener(this));
        videoButton.setOnClickListener(new CallVideoToggleClickListener(this));
        findViewById(R.id.btn_switch_camera).setOnClickListener(new CameraSwitchClickListener(this));
        videoContainer.setOnClickListener(v -> {
            if (callConnected) runOnUiThread(new CallVisibilityRunnable(this));
        });

        currentUser = AppUser.currentFetched();
        otherUser = getIntent().getParcelableExtra("exSubscriberObj");
        channel = getIntent().getStringExtra("ecHANEL");
        caller = getIntent().getIntExtra("ecxxMakeOrRece", 2) == 2;
        fromUser = caller ? currentUser : otherUser;
        toUser = caller ? otherUser : currentUser;
        ((TextView) findViewById(R.id.name_text)).setText(otherUser.getName());
    }

    @Override
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public CallStore getCallManager() {
        return getCallStore();
    }

    @Override
    public void onLayoutReady() {
        rtcEngine = RtcEngine.create(getBaseContext(), "", eventHandler);
        getAppComponent().rtcEngine = rtcEngine;
        rtcEngine.enableVideo();
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        videoContainer.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        if (caller) {
            runOnUiThread(new CallCallingTextRunnable(this));
            call = new Call();
            call.put("fromUser", fromUser);
            call.put("toUser", toUser);
            call.put("channel", channel);
            call.put("isVoiceCall", false);
            call.put("accepted", false);
            call.put("status", callStatus = "CALLING");
            call.saveInBackground(new CallSentSaveCallback(this, call));
        } else {
            statusText.setText(R.string.video_chat_connecting);
            ParseQuery<Call> query = ParseQuery.getQuery(Call.class);
            query.whereEqualTo("channel", channel);
            query.whereEqualTo("toUser", currentUser);
            query.orderByDescending("createdAt");
            query.getFirstInBackground((found, e) -> {
                if (e != null || ended) return;
                call = found;
                call.put("accepted", true);
                call.put("status", callStatus = "ACCEPTED");
                call.saveInBackground();
                rtcEngine.joinChannel(null, channel, "", currentUser.getUid());
            });
        }
    }

    /** The CALL message is on the users' connection: the other side is being rung. */
    public void onConnectionSaved(Message thread, Connection connection) {
        if (ended) return;
        runOnUiThread(new CallRingingTextRunnable(this));
        callQuery = ParseQuery.getQuery(Call.class);
        callQuery.whereEqualTo("objectId", call.getObjectId());
        liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(getString(R.string.parse_live_query_url)));
        callSubscription = liveQueryClient.subscribe(callQuery).handleEvent(SubscriptionHandling.Event.UPDATE, (query, updated) -> onCallUpdated(updated));
        rtcEngine.joinChannel(null, channel, "", currentUser.getUid());
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The other side's device never answered the Call: offline. An answer sent before the
                // subscription was up is read from the server first.
                call.fetchInBackground((found, e) -> {
                    if (e == null) onCallUpdated((Call) found);
                    if ("CALLING".equals(callStatus) && !ended) runOnUiThread(new CallOfflineRunnable(CallActivity.this));
                });
            }
        }, OFFLINE_MS);
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new CallGiveUpRunnable(CallActivity.this));
            }
        }, NO_ANSWER_MS);
    }

    public void onMessageSaved(Message message, Connection connection) {
        onConnectionSaved(message, connection);
    }

    private void onCallUpdated(Call updated) {
        callStatus = updated.getString("status");
        if (!"REFUSED".equals(callStatus) || ended) return;
        String response = updated.getString("response");
        if (response != null) runOnUiThread(new CallBusyStatusRunnable(this, response));
        else runOnUiThread(new CallRefusedRunnable(this));
    }

    public void setCallConnected(boolean connected) {
        callConnected = connected;
        if (connected) getAppComponent().setActiveCall(call);
    }

    public void updateMuteState(boolean muted) {
        micButton.setSelected(muted);
        micButton.setImageResource(muted ? R.drawable.ic_videocall_audio_off : R.drawable.ic_videocall_audio_on);
    }

    public void updateLocalVideo(boolean enabled) {
        // The local preview is the big view until the other side is on, then the small one.
        videoButton.setSelected(!enabled);
        (callConnected ? smallVideoContainer : videoContainer).setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /** Ends the call with the status, from any thread. */
    public void endCall(final String status) {
        runOnUiThread(() -> finishCall(status));
    }

    /** Records the status (and the duration of a connected call) on the Call, leaves and closes. */
    public void finishCall(String status) {
        if (ended) return;
        ended = true;
        release();
        if (call != null) {
            call.put("status", status);
            if (callConnected) call.put("duration", timerText.getText().toString());
            call.saveInBackground();
        }
        finish();
    }

    private void release() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        handler.removeCallbacks(timerRunnable);
        if (ringtonePlayer != null && ringtonePlayer.isPlaying()) ringtonePlayer.stop();
        if (rtcEngine != null) rtcEngine.leaveChannel();
        if (callSubscription != null) liveQueryClient.unsubscribe(callQuery, callSubscription);
        callSubscription = null;
        // The device is in this call no more: later calls to it ring again.
        if (call != null) getCallStore().endCall(call);
    }

    @Override
    public void onCleanup() {
        if (!ended) {
            ended = true;
            release();
        }
    }
}
