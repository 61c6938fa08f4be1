package app.home.verify;

import android.content.SharedPreferences;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoSelfieActivity;

/**
 * Permission callback for the selfie flow.
 */
public class SelfiePermissionCallback implements c.h.a.a_2.b_2 {
    public final VerifyPhotoSelfieActivity activity;

    public SelfiePermissionCallback(VerifyPhotoSelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.h.a.a_2.c_2 request, String... perms) {
        // Shows msg_permission_required together with the pending request.
        c.h.a.a_2.a.f(null, activity.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void b(c.h.a.a_2.f_2 result) {
        // Only a granted result records VERIFICATION_TYPE "SELFIE" before opening
        // ActivityCapturePhoto. Mode 0 is private, and apply() writes to disk in the background.
        if (result.a()) {
            SharedPreferences prefs = activity.getSharedPreferences("application_preferences", 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("VERIFICATION_TYPE", "SELFIE").apply();
            AppUtils.openActivity(activity, ActivityCapturePhoto.class);
        }
    }
}
