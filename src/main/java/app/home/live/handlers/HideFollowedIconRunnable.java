/*
 * Runnable that removes the followed-streamer header icon with GONE, so it takes no space;
 * RoleSwitchTask's viewer branch looks that icon up.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class HideFollowedIconRunnable implements Runnable {
    public final LiveStreamingActivity activity;

    @Override
    public final void run() {
        activity.followedIcon.setVisibility(View.GONE);
    }

    public HideFollowedIconRunnable(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
