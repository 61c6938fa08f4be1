/*
 * Sets the activity's followStatusView to GONE when run, freeing its layout space; it changes a
 * view, so run it on the UI thread.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class HideStatusViewTask
implements Runnable
{
    public HideStatusViewTask(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }

    public final void run() {
        this.activity.followStatusView.setVisibility(View.GONE);
    }

    public final LiveStreamingActivity activity;
}
