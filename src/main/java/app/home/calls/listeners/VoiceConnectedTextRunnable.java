/*
 * Shows the connected text on the voice call's status line; VoiceConnectedRunnable posts it to the
 * main thread once the call connects.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceConnectedTextRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceConnectedTextRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setText(R.string.video_chat_connected);
    }
}
