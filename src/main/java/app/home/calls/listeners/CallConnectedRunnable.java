/*
 * Sets the call screen's status text to the connected string. Because it is a Runnable, it can be
 * posted to the UI thread, where views must be changed.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.CallActivity;

public final class CallConnectedRunnable implements Runnable {
    public final CallActivity activity;

    public CallConnectedRunnable(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusText.setText(R.string.video_chat_connected);
    }
}
