/*
 * Ends a voice call as OFFLINE and then stops the ringtone if it is still playing; the isPlaying
 * check skips stop when the player is idle.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceOfflineEndRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceOfflineEndRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
            activity.endCall("OFFLINE");
            if (activity.ringtonePlayer != null && activity.ringtonePlayer.isPlaying()) {
                activity.ringtonePlayer.stop();
            }
    }
}
