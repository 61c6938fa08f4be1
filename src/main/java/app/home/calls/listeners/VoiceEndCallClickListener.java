/*
 * Hangs up a voice call on click with the TERMINATED status, without clearing the app component's
 * active call.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceEndCallClickListener implements View.OnClickListener {
    public final VoiceCallActivity activity;
    public VoiceEndCallClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.endCall("TERMINATED");
    }
}
