/*
 * Turns the voice call's status text opaque red (ARGB 0xffff0000) and leaves the text itself
 * unchanged; it must run on the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceErrorColorRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceErrorColorRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setTextColor(0xffff0000);
    }
}
