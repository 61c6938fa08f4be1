/*
 * Click handler that switches between the front and rear cameras through the activity's RTC
 * engine; rtcEngine must be non-null, and EndStreamDialogListener clears it.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class SwitchCameraClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(final View v) {
        activity.rtcEngine.switchCamera();
    }

    public SwitchCameraClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
