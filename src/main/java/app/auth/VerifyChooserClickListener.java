/*
 * Opens the photo verification screen when the chooser's button is tapped, starting it from the
 * chooser activity through AppUtils.launchActivity.
 */
package app.auth;

import android.view.View;

import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;

import app.chat.actions.AppUtils;

public final class VerifyChooserClickListener implements View.OnClickListener {
    public final VerifyChooserActivity activity;

    public VerifyChooserClickListener(VerifyChooserActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        VerifyChooserActivity chooserActivity = activity;
        AppUtils.launchActivity(chooserActivity, VerifyPhotoActivity.class);
    }
}
