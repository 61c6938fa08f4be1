/*
 * Ends the video call with the GIVE_UP status; unlike CallGiveUpClickListener, it leaves the app
 * component's active call as it is.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.CallActivity;

public final class CallGiveUpRunnable implements Runnable {
    public final CallActivity activity;
    public CallGiveUpRunnable(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.endCall("GIVE_UP");
    }
}
