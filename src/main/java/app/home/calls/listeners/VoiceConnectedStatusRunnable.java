/*
 * Sets the voice call's status line to the connected text, the same text
 * VoiceConnectedTextRunnable writes; it must run on the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceConnectedStatusRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceConnectedStatusRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setText(R.string.video_chat_connected);
    }
}
