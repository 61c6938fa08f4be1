package app.home.verify;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;

/**
 * Carries the activity into the picture listener built in TakePictureClickListener.
 */
public final class CaptureActivityHolder {
    public final ActivityCapturePhoto activity;

    public CaptureActivityHolder(ActivityCapturePhoto activity) {
        this.activity = activity;
    }
}
