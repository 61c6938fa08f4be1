/*
 * UI task that labels the follow button with the stream author's name via the follow_user format
 * string and re-enables it; it reaches the activity through the owning ButtonStateCallback.
 */
package app.home.live.handlers;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.R;

public final class FollowButtonUpdater
        implements Runnable {
    public final AppCompatButton followButton;
    public final ButtonStateCallback owner;

    @Override
    public final void run() {
        this.followButton.setText(String.format(this.owner.activity.getString(R.string.follow_user), this.owner.activity.streaming.getAuthor().getName()));
        this.followButton.setEnabled(true);
    }

    public FollowButtonUpdater(ButtonStateCallback buttonStateCallback, AppCompatButton appCompatButton) {
        this.owner = buttonStateCallback;
        this.followButton = appCompatButton;
    }
}
