/*
 * Sets the voice call status text to the call-ended string. Because it is a Runnable, it can be
 * posted to the UI thread, where views must change.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceCallEndedRunnable implements Runnable {
    public final VoiceCallActivity activity;

    public VoiceCallEndedRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusText.setText(R.string.video_chat_call_ended);
    }
}
