/*
 * Passes a voice call's rejection to handleRejection: BUSY when the status text contains both
 * "status" and "1", and REFUSED otherwise, the same test CallBusyStatusRunnable applies.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceCallEndStatusRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public final String status;
    public VoiceCallEndStatusRunnable(VoiceCallActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }
    @Override
    public final void run() {
            if (status.contains("status") && status.contains("1")) {
                activity.handleRejection("BUSY");
            } else {
                activity.handleRejection("REFUSED");
            }
    }
}
