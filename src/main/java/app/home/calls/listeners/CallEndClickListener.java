/*
 * Hangs up a video call on click by ending it with the TERMINATED status and then clearing the
 * active call held by the app component.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

public final class CallEndClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public CallEndClickListener(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
            activity.endCall("TERMINATED");
            activity.getAppComponent().setActiveCall(null);
    }
}
