/*
 * Sets the voice call's status line to the connecting text; as it changes a view, it has to be run
 * on the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceConnectingTextRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceConnectingTextRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setText(R.string.video_chat_connecting);
    }
}
