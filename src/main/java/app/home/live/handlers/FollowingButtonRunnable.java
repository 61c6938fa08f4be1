/*
 * Runnable that marks a follow button as already following: it shows the following text with the
 * stream author's name and disables the button.
 */
package app.home.live.handlers;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.R;

public final class FollowingButtonRunnable implements Runnable {
    public final ButtonStateCallback owner;
    public final AppCompatButton button;

    @Override
    public final void run() {
        // It reaches the activity through its ButtonStateCallback owner rather than holding the
        // activity directly.
        Button followBtn = button;
        followBtn.setText(String.format(owner.activity.getString(R.string.follow_user_following), owner.activity.stream.getAuthor().getName()));
        followBtn.setEnabled(false);
    }

    public FollowingButtonRunnable(ButtonStateCallback owner, AppCompatButton button) {
        this.owner = owner;
        this.button = button;
    }
}
