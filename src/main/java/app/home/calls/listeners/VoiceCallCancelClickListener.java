/*
 * Ends a voice call as GIVE_UP on click; unlike CallGiveUpClickListener, it leaves the app
 * component's active call untouched.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceCallCancelClickListener implements View.OnClickListener {
    public final VoiceCallActivity activity;
    public VoiceCallCancelClickListener(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.endCall("GIVE_UP");
    }
}
