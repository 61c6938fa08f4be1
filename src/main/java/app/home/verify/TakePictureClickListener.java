/*
 * Click handler for the shutter. It asks CameraKit to capture an image and passes a fresh
 * CaptureActivityHolder, which receives the JPEG when it is ready and sends it either to upload or
 * to review.
 */
package app.home.verify;

import android.util.Log;
import android.view.View;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.wonderkiln.camerakit.CameraView;

public final class TakePictureClickListener implements View.OnClickListener {
    public final ActivityCapturePhoto activity;

    public TakePictureClickListener(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraView cameraView = activity.cameraView;
        CaptureActivityHolder outerClass = new CaptureActivityHolder(activity);
        cameraView.captureImage(outerClass);
    }
}
