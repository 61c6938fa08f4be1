/*
 * Runnable that puts a follow button back into its clickable state, labelled with the follow text
 * for the stream author.
 */
package app.home.live.handlers;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class EnableFollowButtonRunnable implements Runnable {
    public final LiveStreamingActivity activity;
    public final AppCompatButton button;

    @Override
    public final void run() {
        // The follow_user string is a format pattern and the author's name fills its placeholder;
        // for example, the pattern "Follow %s" with the name X gives "Follow X".
        button.setText(String.format(activity.getString(R.string.follow_user), activity.stream.getAuthor().getName()));
        button.setEnabled(true);
    }

    public EnableFollowButtonRunnable(LiveStreamingActivity activity, AppCompatButton button) {
        this.activity = activity;
        this.button = button;
    }
}
