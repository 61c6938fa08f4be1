/*
 * Click handler that switches the camera between its front and back lenses, then asks the activity
 * to redraw the flash icon for the camera's new state.
 */
package app.home.verify;

import android.view.View;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;

public final class CaptureClickListener implements View.OnClickListener {
    public final ActivityCapturePhoto activity;

    public CaptureClickListener(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.cameraView.toggleFacing();
        activity.updateFlashIcon();
    }
}
