package com.brametix.app.home.calls;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.calls.listeners.BaseCallActivity;
import app.home.calls.listeners.VoiceAudioToggleClickListener;
import app.home.calls.listeners.VoiceBusyRunnable;
import app.home.calls.listeners.VoiceBusyTextRunnable;
import app.home.calls.listeners.VoiceCallCancelClickListener;
import app.home.calls.listeners.VoiceCallEndStatusRunnable;
import app.home.calls.listeners.VoiceCallEndedRunnable;
import app.home.calls.listeners.VoiceCallSaveCallback;
import app.home.calls.listeners.VoiceCallingTextRunnable;
import app.home.calls.listeners.VoiceConnectedRunnable;
import app.home.calls.listeners.VoiceConnectingTextRunnable;
import app.home.calls.listeners.VoiceContactingRunnable;
import app.home.calls.listeners.VoiceDelayedRunnable;
import app.home.calls.listeners.VoiceDisableButtonRunnable;
import app.home.calls.listeners.VoiceEndCallClickListener;
import app.home.calls.listeners.VoiceErrorColorRunnable;
import app.home.calls.listeners.VoiceNoAnswerTimerTask;
import app.home.calls.listeners.VoiceOfflineEndRunnable;
import app.home.calls.listeners.VoiceOfflineTextRunnable;
import app.home.calls.listeners.VoiceRefusedRunnable;
import app.home.calls.listeners.VoiceRingingTextRunnable;
import app.home.calls.listeners.VoiceSpeakerToggleListener;
import app.model2.AppUser;
import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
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
 * The voice call: the same flow as the video call (CallActivity), with no video and the voice
 * screen's controls (microphone, speaker).
 */
public class VoiceCallActivity extends BaseCallActivity {
    public TextView statusText;
    public TextView timerText;
    public View localView;
    public View callingControls;
    public ImageView speakerButton;
    public TextView speakerLabel;
    public ImageView audioToggleButton;
    public ImageView micButton;
    public TextView audioHintText;
    public MediaPlayer ringtonePlayer;

    public AppUser currentUser;
    public AppUser otherUser;
    public AppUser fromUser;
    public AppUser toUser;
    public String channel;
    public boolean caller;
    public Call call;
    public String callStatus;

    public boolean connected;
    public Timer noAnswerTimer;
    public long callStartTime;
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            long seconds = (SystemClock.uptimeMillis() - callStartTime) / 1000;
            timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            timerHandler.postDelayed(this, 1000);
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
            runOnUiThread(new VoiceDelayedRunnable(VoiceCallActivity.this, uid, elapsed));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            endCall("TERMINATED");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        statusText = findViewById(R.id.status_text);
        timerText = findViewById(R.id.timer_text);
        localView = findViewById(R.id.in_call_controls);
        callingControls = findViewById(R.id.calling_controls);
        speakerButton = findViewById(R.id.btn_speaker);
        speakerLabel = findViewById(R.id.speaker_label);
        micButton = audioToggleButton = findViewById(R.id.btn_mic);
        audioHintText = findViewById(R.id.audio_hint);

        findViewById(R.id.btn_cancel).setOnClickListener(new VoiceCallCancelClickListener(this));
        findViewById(R.id.btn_end).setOnClickListener(new VoiceEndCallClickListener(this));
        speakerButton.setOnClickListener(new VoiceSpeakerToggleListener(this));
        audioToggleButton.setOnClickListener(new VoiceAudioToggleClickListener(this));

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

    @Override
    public void onLayoutReady() {
        rtcEngine = RtcEngine.create(getBaseContext(), "", eventHandler);
        getAppComponent().rtcEngine = rtcEngine;

        if (caller) {
            runOnUiThread(new VoiceCallingTextRunnable(this));
            call = new Call();
            call.put("fromUser", fromUser);
            call.put("toUser", toUser);
            call.put("channel", channel);
            call.put("isVoiceCall", true);
            call.put("accepted", false);
            call.put("status", callStatus = "CALLING");
            call.saveInBackground(new VoiceCallSaveCallback(this, call));
        } else {
            runOnUiThread(new VoiceContactingRunnable(this));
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
                runOnUiThread(new VoiceConnectingTextRunnable(this));
                rtcEngine.joinChannel(null, channel, "", currentUser.getUid());
            });
        }
    }

    /** The CALL message is on the users' connection: the other side is being rung. */
    public void onConnectionSaved(Message thread, Connection connection) {
        if (ended) return;
        runOnUiThread(new VoiceRingingTextRunnable(this));
        callQuery = ParseQuery.getQuery(Call.class);
        callQuery.whereEqualTo("objectId", call.getObjectId());
        liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(getString(R.string.parse_live_query_url)));
        callSubscription = liveQueryClient.subscribe(callQuery).handleEvent(SubscriptionHandling.Event.UPDATE, (query, updated) -> onCallUpdated(updated));
        rtcEngine.joinChannel(null, channel, "", currentUser.getUid());
        noAnswerTimer = new Timer();
        noAnswerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The other side's device never answered the Call: offline. An answer sent before the
                // subscription was up is read from the server first.
                call.fetchInBackground((found, e) -> {
                    if (e == null) onCallUpdated((Call) found);
                    if ("CALLING".equals(callStatus) && !ended) {
                        runOnUiThread(new VoiceOfflineTextRunnable(VoiceCallActivity.this));
                        runOnUiThread(new VoiceErrorColorRunnable(VoiceCallActivity.this));
                        runOnUiThread(new VoiceOfflineEndRunnable(VoiceCallActivity.this));
                    }
                });
            }
        }, CallActivity.OFFLINE_MS);
        noAnswerTimer.schedule(new VoiceNoAnswerTimerTask(this), CallActivity.NO_ANSWER_MS);
    }

    public void onMessageSaved(Message message, Connection connection) {
        onConnectionSaved(message, connection);
    }

    private void onCallUpdated(Call updated) {
        callStatus = updated.getString("status");
        if (!"REFUSED".equals(callStatus) || ended) return;
        String response = updated.getString("response");
        if (response != null) runOnUiThread(new VoiceCallEndStatusRunnable(this, response));
        else runOnUiThread(new VoiceRefusedRunnable(this));
    }

    /** The other side is in the channel. */
    public void onUserJoined() {
        if (!connected && !ended) runOnUiThread(new VoiceConnectedRunnable(this));
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        if (connected) {
            callingControls.setVisibility(View.GONE);
            getAppComponent().setActiveCall(call);
        }
    }

    /** The other side refused (BUSY: it is in another call): shown in red, then the call ends. */
    public void handleRejection(String status) {
        runOnUiThread("BUSY".equals(status) ? new VoiceBusyRunnable(this) : new VoiceBusyTextRunnable(this));
        runOnUiThread(new VoiceErrorColorRunnable(this));
        endCall(status);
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
        runOnUiThread(new VoiceDisableButtonRunnable(this));
        if (connected) runOnUiThread(new VoiceCallEndedRunnable(this));
        if (call != null) {
            call.put("status", status);
            if (connected) call.put("duration", timerText.getText().toString());
            call.saveInBackground();
        }
        finish();
    }

    private void release() {
        if (noAnswerTimer != null) {
            noAnswerTimer.cancel();
            noAnswerTimer = null;
        }
        timerHandler.removeCallbacks(timerRunnable);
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
