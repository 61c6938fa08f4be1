/*
 * UI task that fills the given TextView with the live_follow_user format string, inserting the
 * name of the stream's author; the activity's streaming and its author must be set when it runs.
 */
package app.home.live.handlers;

import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class FollowTextUpdater
        implements Runnable {
    public final TextView followText;
    public final LiveStreamingActivity activity;

    @Override
    public final void run() {
        this.followText.setText(String.format(this.activity.getString(R.string.live_follow_user), this.activity.streaming.getAuthor().getName()));
    }

    public FollowTextUpdater(LiveStreamingActivity liveStreamingActivity, TextView textView) {
        this.activity = liveStreamingActivity;
        this.followText = textView;
    }
}
