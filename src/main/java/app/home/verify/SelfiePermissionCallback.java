/*
 * Permission callback for the selfie path. When every requested permission is granted, it stores
 * SELFIE as the verification type in the private application_preferences file and opens the
 * capture activity. A partial grant does nothing.
 */
package app.home.verify;

import android.content.SharedPreferences;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoSelfieActivity;

public class SelfiePermissionCallback implements app.utils.Permissions.Callback {
    public final VerifyPhotoSelfieActivity activity;

    public SelfiePermissionCallback(VerifyPhotoSelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRationale(app.utils.Permissions.Request request, String... perms) {
        app.utils.Permissions.Manager.showRationale(null, activity.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void onResult(app.utils.Permissions.Result result) {
        if (result.allGranted()) {
            SharedPreferences prefs = activity.getSharedPreferences("application_preferences", 0);
            SharedPreferences.Editor ed = prefs.edit();
            // Once this is stored, the capture callback uploads the shot immediately instead of
            // opening the review screen.
            ed.putString("VERIFICATION_TYPE", "SELFIE").apply();
            AppUtils.openActivity(activity, ActivityCapturePhoto.class);
        }
    }
}
