/*
 * Sets the video call's status line to the ringing text; because it writes to a view, it has to
 * run on the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.CallActivity;

public final class CallRingingTextRunnable implements Runnable {
    public final CallActivity activity;
    public CallRingingTextRunnable(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setText(R.string.video_chat_ringing);
    }
}
