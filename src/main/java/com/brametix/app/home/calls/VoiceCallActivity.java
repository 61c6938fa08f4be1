package com.brametix.app.home.calls;

import android.os.Bundle;
import android.os.Handler;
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
import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;

import io.agora.rtc.RtcEngine;

import java.util.Timer;

/**
 * The voice call: the same flow as the video call (CallActivity), with no video and the voice
 * screen's controls (microphone, speaker).
 */
public class VoiceCallActivity extends BaseCallActivity {
    public View localView;
    public ImageView speakerButton;
    public TextView speakerLabel;
    public ImageView audioToggleButton;
    public TextView audioHintText;

    public boolean connected;
    public Timer noAnswerTimer;
    public final Handler timerHandler = handler;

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

        readCallIntent();
    }

    @Override
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    @Override
    public void onLayoutReady() {
        createEngine();

        if (caller) {
            runOnUiThread(new VoiceCallingTextRunnable(this));
            newCall(true);
            call.saveInBackground(new VoiceCallSaveCallback(this, call));
        } else {
            runOnUiThread(new VoiceContactingRunnable(this));
            acceptCall();
        }
    }

    @Override
    protected void onAccepted() {
        runOnUiThread(new VoiceConnectingTextRunnable(this));
    }

    @Override
    protected void onRemoteJoined(int uid, int elapsed) {
        runOnUiThread(new VoiceDelayedRunnable(this, uid, elapsed));
    }

    /** The CALL message is on the users' connection: the other side is being rung. */
    @Override
    public void onConnectionSaved(Message thread, Connection connection) {
        if (ended) return;
        runOnUiThread(new VoiceRingingTextRunnable(this));
        noAnswerTimer = ring(new VoiceNoAnswerTimerTask(this));
    }

    @Override
    protected void onOffline() {
        runOnUiThread(new VoiceOfflineTextRunnable(this));
        runOnUiThread(new VoiceErrorColorRunnable(this));
        runOnUiThread(new VoiceOfflineEndRunnable(this));
    }

    @Override
    protected void onRefused(String response) {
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

    @Override
    protected boolean isConnected() {
        return connected;
    }

    /** The other side refused (BUSY: it is in another call): shown in red, then the call ends. */
    public void handleRejection(String status) {
        runOnUiThread("BUSY".equals(status) ? new VoiceBusyRunnable(this) : new VoiceBusyTextRunnable(this));
        runOnUiThread(new VoiceErrorColorRunnable(this));
        endCall(status);
    }

    @Override
    protected void onCallFinished() {
        runOnUiThread(new VoiceDisableButtonRunnable(this));
        if (connected) runOnUiThread(new VoiceCallEndedRunnable(this));
    }

    @Override
    protected void release() {
        if (noAnswerTimer != null) {
            noAnswerTimer.cancel();
            noAnswerTimer = null;
        }
        super.release();
    }

    @Override
    public void onCleanup() {
        leave();
    }
}
