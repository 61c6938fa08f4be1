/*
 * When run, finishes the voice call with status GIVE_UP. Unlike the video give-up click listener,
 * it does not call the call manager's endCall.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceGiveUpRunnable implements Runnable {
    public final VoiceCallActivity activity;

    public VoiceGiveUpRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishCall("GIVE_UP");
    }
}
