/*
 * Click handler that closes the streaming activity directly with finish, which bypasses any
 * back-press handling the activity defines.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class LiveCloseClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    public LiveCloseClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
