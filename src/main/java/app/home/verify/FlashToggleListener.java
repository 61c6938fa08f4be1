/*
 * Click handler that moves the camera's flash mode one step forward and then refreshes the flash
 * icon.
 */
package app.home.verify;

import android.view.View;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.wonderkiln.camerakit.CameraView;

public final class FlashToggleListener implements View.OnClickListener {
    public final ActivityCapturePhoto activity;

    public FlashToggleListener(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraView cameraView = activity.cameraView;
        // Cycle to the next flash mode
        switch (cameraView.getFlash()) {
            case 0:
                cameraView.setFlash(1);
                break;
            case 1:
                cameraView.setFlash(2);
                break;
            // Modes cycle 0, 1, 2 and back to 0; mode 3 also returns to 0, and any other value
            // leaves the flash unchanged.
            case 2:
            case 3:
                cameraView.setFlash(0);
        }
        activity.updateFlashIcon();
    }
}
