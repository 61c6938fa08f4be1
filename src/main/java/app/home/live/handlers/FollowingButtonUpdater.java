/*
 * UI task that relabels a follow button with the follow_user_following format string and the
 * stream author's name, then disables it; it is the counterpart of FollowButtonUpdater, which
 * re-enables the button.
 */
package app.home.live.handlers;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class FollowingButtonUpdater
        implements Runnable {
    public final LiveStreamingActivity activity;
    public final AppCompatButton followingButton;

    @Override
    public final void run() {
        this.followingButton.setText(String.format(this.activity.getString(R.string.follow_user_following), this.activity.streaming.getAuthor().getName()));
        this.followingButton.setEnabled(false);
    }

    public FollowingButtonUpdater(LiveStreamingActivity liveStreamingActivity, AppCompatButton appCompatButton) {
        this.activity = liveStreamingActivity;
        this.followingButton = appCompatButton;
    }
}
