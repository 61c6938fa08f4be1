/*
 * Hands a plain refusal to the voice activity's handleRejection as REFUSED, without the
 * status-text test VoiceCallEndStatusRunnable makes.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceRefusedRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceRefusedRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.handleRejection("REFUSED");
    }
}
