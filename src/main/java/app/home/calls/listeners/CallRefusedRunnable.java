/*
 * Ends the video call with the REFUSED status, leaving the status line and the app component's
 * active call unchanged.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.CallActivity;

public final class CallRefusedRunnable implements Runnable {
    public final CallActivity activity;
    public CallRefusedRunnable(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.endCall("REFUSED");
    }
}
