/*
 * Inflates the pre-live layout and attaches its back and start buttons to listener objects that
 * receive this activity. The activity keeps no state, so whatever a tap does happens inside those
 * listeners.
 */
package com.brametix.app.home.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brametix.app.R;

import app.home.live.handlers.BackPressClickListener;
import app.home.live.handlers.StartLiveClickListener;

/**
 * Before going live: the user starts the broadcast (LiveStreamingActivity as streamer) or goes back.
 */
public class LiveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        findViewById(R.id.live_start_back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.live_start_button).setOnClickListener(new StartLiveClickListener(this));
    }
}
