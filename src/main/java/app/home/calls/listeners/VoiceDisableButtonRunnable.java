/*
 * Sets the voice call's status text view to disabled; like every other view change, it must run on
 * the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceDisableButtonRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceDisableButtonRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setEnabled(false);
    }
}
