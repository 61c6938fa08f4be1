package com.brametix.app.home.calls;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import app.model2.Connection;
import app.model2.Message;
import app.resources.calls.engine.CallStore;

import com.brametix.app.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The video call. Started with ecxxMakeOrRece 2 it calls exSubscriberObj: the Call is saved, the CALL
 * message goes on the two users' connection, the engine joins channel ecHANEL and the screen waits
 * for the other side on the Call record and in the channel. Started with 1 (answered on the
 * incoming screen) it accepts the Call of channel ecHANEL and joins.
 */
public class CallActivity extends BaseCallActivity {
    public FrameLayout videoContainer;
    public FrameLayout smallVideoContainer;
    public View overlayView;
    public ImageView videoButton;

    public boolean muted;
    public boolean videoEnabled = true;
    public int remoteUid;
    public boolean callConnected;
    public Timer timeoutTimer;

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

        readCallIntent();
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
        createEngine();
        rtcEngine.enableVideo();
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        videoContainer.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        if (caller) {
            runOnUiThread(new CallCallingTextRunnable(this));
            newCall(false);
            call.saveInBackground(new CallSentSaveCallback(this, call));
        } else {
            statusText.setText(R.string.video_chat_connecting);
            acceptCall();
        }
    }

    @Override
    protected void onRemoteJoined(int uid, int elapsed) {
        runOnUiThread(new RemoteVideoSetupRunnable(this, uid));
    }

    /** The CALL message is on the users' connection: the other side is being rung. */
    @Override
    public void onConnectionSaved(Message thread, Connection connection) {
        if (ended) return;
        runOnUiThread(new CallRingingTextRunnable(this));
        timeoutTimer = ring(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new CallGiveUpRunnable(CallActivity.this));
            }
        });
    }

    @Override
    protected void onOffline() {
        runOnUiThread(new CallOfflineRunnable(this));
    }

    @Override
    protected void onRefused(String response) {
        if (response != null) runOnUiThread(new CallBusyStatusRunnable(this, response));
        else runOnUiThread(new CallRefusedRunnable(this));
    }

    public void setCallConnected(boolean connected) {
        callConnected = connected;
        if (connected) getAppComponent().setActiveCall(call);
    }

    @Override
    protected boolean isConnected() {
        return callConnected;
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

    @Override
    protected void release() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        super.release();
    }

    @Override
    public void onCleanup() {
        leave();
    }
}
