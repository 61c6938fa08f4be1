/*
 * Closes the live streaming screen with finish() when the attached view is clicked, bypassing its
 * back handling.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class CloseClickListener implements View.OnClickListener {
    public CloseClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }

    public final LiveStreamingActivity activity;
}
