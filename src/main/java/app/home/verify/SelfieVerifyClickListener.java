/*
 * Click handler that starts selfie verification. On API 23 and up it requests the storage and
 * camera permissions and leaves the next step to SelfiePermissionCallback. Below 23, where
 * permissions are granted at install time, it opens the capture activity at once.
 */
package app.home.verify;

import android.os.Build;
import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoSelfieActivity;

public final class SelfieVerifyClickListener implements View.OnClickListener {
    public final VerifyPhotoSelfieActivity activity;

    public SelfieVerifyClickListener(VerifyPhotoSelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            app.utils.Permissions.Manager.request(new SelfiePermissionCallback(activity), "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        } else {
            AppUtils.openActivity(activity, ActivityCapturePhoto.class);
        }
    }
}
