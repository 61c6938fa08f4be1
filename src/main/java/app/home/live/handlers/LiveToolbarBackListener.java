/*
 * Toolbar navigation handler that forwards the tap to the streaming activity's onBackPressed,
 * giving the same result as pressing the back key.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class LiveToolbarBackListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    public LiveToolbarBackListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
