/*
 * When run, calls the voice activity's no-argument onUserJoined; firstValue and secondValue only
 * keep the two ints given to the constructor.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceDelayedRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public final int firstValue;
    public final int secondValue;
    public VoiceDelayedRunnable(VoiceCallActivity activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
    @Override
    public final void run() {
        this.activity.onUserJoined();
    }
}
