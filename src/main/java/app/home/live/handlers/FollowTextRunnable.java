/*
 * UI-thread task that fills the given text view with the follow prompt, built by formatting
 * live_follow_user with the stream author's first name.
 */
package app.home.live.handlers;

import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class FollowTextRunnable implements Runnable {
    public final LiveStreamingActivity activity;
    public final TextView textView;

    public FollowTextRunnable(LiveStreamingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void run() {
        LiveStreamingActivity t = activity;
        TextView follow_user = this.textView;
        // liveStreaming is read when the task runs, not when it is created, so it must have an
        // author by then.
        follow_user.setText(String.format(t.getString(R.string.live_follow_user), t.liveStreaming.getAuthor()
                .getFirstName()));
    }
}
