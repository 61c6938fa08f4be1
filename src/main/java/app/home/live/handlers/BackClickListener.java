/*
 * Forwards a click on the view it is attached to into the live streaming screen's back handling,
 * so the view behaves like the system back key.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class BackClickListener implements View.OnClickListener {
    public BackClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public final LiveStreamingActivity activity;
}
