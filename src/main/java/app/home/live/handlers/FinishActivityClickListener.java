/*
 * Click handler that closes the live streaming activity by calling finish() on it, with no other
 * checks or cleanup.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }

    public FinishActivityClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
