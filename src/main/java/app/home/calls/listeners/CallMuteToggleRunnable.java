/*
 * Flips the activity's muted flag and applies the new value in two places. It goes to the Agora
 * engine, which stops or resumes sending the local microphone, and to updateMuteState for the
 * on-screen state.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.CallActivity;

public final class CallMuteToggleRunnable implements Runnable {
    public final CallActivity activity;

    public CallMuteToggleRunnable(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.muted) {
            activity.muted = false;
            activity.getRtcEngine().muteLocalAudioStream(false);
            activity.updateMuteState(false);
        } else {
            activity.muted = true;
            activity.getRtcEngine().muteLocalAudioStream(true);
            activity.updateMuteState(true);
        }
    }
}
