/*
 * Puts the calling text on the voice call's status line; it writes to a view, so it has to be run
 * on the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceCallingTextRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceCallingTextRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.statusText.setText(R.string.video_chat_callingg);
    }
}
