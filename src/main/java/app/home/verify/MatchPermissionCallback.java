package app.home.verify;

import android.content.SharedPreferences;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;

/**
 * Permission callback for the match flow.
 */
public class MatchPermissionCallback implements c.h.a.a_2.b_2 {
    public final VerifyPhotoActivity activity;

    public MatchPermissionCallback(VerifyPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.h.a.a_2.c_2 request, String... perms) {
        // Shows msg_permission_required together with the pending request.
        c.h.a.a_2.a.f(null, activity.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void b(c.h.a.a_2.f_2 result) {
        // Only a granted result records VERIFICATION_TYPE "MATCH" and opens the camera. apply()
        // updates memory at once and writes to disk in the background.
        if (result.a()) {
            SharedPreferences prefs = activity.getSharedPreferences("application_preferences", 0);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("VERIFICATION_TYPE", "MATCH").apply();
            AppUtils.openActivity(activity, ActivityCapturePhoto.class);
        }
    }
}
