/*
 * Ends a voice call as GIVE_UP when clicked, the same single step VoiceCallCancelClickListener
 * takes, and leaves the active call untouched.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceGiveUpClickListener implements View.OnClickListener {
    public final VoiceCallActivity activity;
    public VoiceGiveUpClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.endCall("GIVE_UP");
    }
}
