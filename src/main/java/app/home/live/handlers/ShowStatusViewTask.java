/*
 * Makes the activity's followStatusView visible when run; it changes a view, so run it on the UI
 * thread.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ShowStatusViewTask
implements Runnable
{
    public ShowStatusViewTask(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }

    public final void run() {
        this.activity.followStatusView.setVisibility(View.VISIBLE);
    }

    public final LiveStreamingActivity activity;
}
