/*
 * Shows an incoming call from the intent extras, vibrates in a repeating pattern, and closes
 * itself after 30 seconds unless it is answered or refused. The answer and refuse buttons go to
 * listener classes that receive this activity. handleAction stops the ringing, the vibration and
 * the timer, marks the Call row REFUSED and finishes. onDestroy cancels the timer and the
 * vibration for any other way the screen closes.
 */
package com.brametix.app.home.connections;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import app.connections.ui.IncomingAnswerClickListener;
import app.connections.ui.IncomingClickListener;
import app.model2.AppUser;
import app.model2.Call;

import com.brametix.app.R;
import com.parse.ParseObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The incoming call (CallStore opens it): the caller exSubscriberObj, the call's channel ecHANEL and
 * callType "113" (video) or "112" (voice). Answer opens the call screen; refuse answers the Call
 * REFUSED. Unanswered, it closes when the caller's no-answer time is up.
 */
public class IncomingActivity extends androidx.appcompat.app.AppCompatActivity {
    public MediaPlayer player;
    public Timer timer;
    public Vibrator vibrator;
    public String callType;
    public AppUser subscriber;
    public AppUser subscriberObj;
    public String channel;
    public String callId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming);
        callType = getIntent().getStringExtra("callType");
        // subscriber and subscriberObj are the same caller, dereferenced just below, so the extra
        // is required.
        subscriber = subscriberObj = getIntent().getParcelableExtra("exSubscriberObj");
        channel = getIntent().getStringExtra("ecHANEL");
        callId = getIntent().getStringExtra("callId");

        ((TextView) findViewById(R.id.caller_name)).setText(subscriber.getName());
        ((TextView) findViewById(R.id.call_type_text)).setText(String.valueOf(112).equals(callType) ? R.string.incoming_voice_call : R.string.incoming_video_call);
        findViewById(R.id.btn_answer).setOnClickListener(new IncomingAnswerClickListener(this));
        findViewById(R.id.btn_refuse).setOnClickListener(new IncomingClickListener(this));

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern {0, 1000, 1000} with repeat index 0 starts at once, vibrates for 1 s, pauses
        // for 1 s, and loops until cancelled.
        vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
        timer = new Timer();
        // Timer runs tasks on its own thread, so finish is posted back with runOnUiThread after
        // 30000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> finish());
            }
        }, 30000);
    }

    /** Refused: the ringing stops and the caller is answered REFUSED. */
    public void handleAction() {
        if (player != null && player.isPlaying()) player.stop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        // A reference to the Call by id, created without fetching, so the save sends only status
        // and response.
        Call call = ParseObject.createWithoutData(Call.class, callId);
        call.put("status", "REFUSED");
        call.put("response", "{\"status\":0}");
        // Saved in the background; finish runs without waiting for the save.
        call.saveInBackground();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers back and timeout, where handleAction did not run; after handleAction, the nulled
        // fields make these checks no-ops.
        if (timer != null) timer.cancel();
        if (vibrator != null) vibrator.cancel();
        super.onDestroy();
    }
}
