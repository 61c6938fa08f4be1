/*
 * Click handler that starts match-photo verification. On API 23 and up it requests the storage and
 * camera permissions and leaves the next step to MatchPermissionCallback. Below 23, where
 * permissions are granted at install time, it opens the capture activity directly.
 */
package app.home.verify;

import android.os.Build;
import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;

public final class VerifyPhotoClickListener implements View.OnClickListener {
    public final VerifyPhotoActivity activity;

    public VerifyPhotoClickListener(VerifyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            app.utils.Permissions.Manager.request(new MatchPermissionCallback(activity), "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        } else {
            AppUtils.openActivity(activity, ActivityCapturePhoto.class);
        }
    }
}
