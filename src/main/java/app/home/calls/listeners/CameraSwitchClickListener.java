/*
 * On click, asks the activity's Agora engine to switch between the front and rear cameras. The
 * listener keeps no state of its own.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

public final class CameraSwitchClickListener implements View.OnClickListener {
    public final CallActivity activity;

    public CameraSwitchClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getRtcEngine().switchCamera();
    }
}
