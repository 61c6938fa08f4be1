/*
 * Sets the voice call status text to the busy-in-call string. Because it is a Runnable, it can be
 * posted to the UI thread, where views must change.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceBusyRunnable implements Runnable {
    public final VoiceCallActivity activity;

    public VoiceBusyRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusText.setText(R.string.video_chat_busy_in_call);
    }
}
