/*
 * UI-thread task that makes the streaming activity's status view visible. It is posted with
 * runOnUiThread because it changes a view.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ShowStreamPanelRunnable implements Runnable {
    public final LiveStreamingActivity activity;

    public ShowStreamPanelRunnable(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusView.setVisibility(View.VISIBLE);
    }
}
