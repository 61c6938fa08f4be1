/*
 * Flips the activity's videoEnabled flag and keeps the engine in step: turning video off mutes the
 * local video stream and calls updateLocalVideo(false), turning it on unmutes it and calls
 * updateLocalVideo(true).
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.CallActivity;

public final class CallVideoToggleRunnable implements Runnable {
    public final CallActivity activity;
    public CallVideoToggleRunnable(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        if (activity.videoEnabled) {
            activity.videoEnabled = false;
            activity.getRtcEngine().muteLocalVideoStream(true);
            activity.updateLocalVideo(false);
        } else {
            activity.videoEnabled = true;
            activity.getRtcEngine().muteLocalVideoStream(false);
            activity.updateLocalVideo(true);
        }
    }
}
