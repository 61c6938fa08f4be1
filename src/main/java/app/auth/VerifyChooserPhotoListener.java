/*
 * Click listener for VerifyChooserActivity that launches VerifyPhotoSelfieActivity through the
 * AppUtils.openActivity helper, using the chooser activity as the context it starts from.
 */
package app.auth;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoSelfieActivity;

public final class VerifyChooserPhotoListener implements View.OnClickListener {
    public final VerifyChooserActivity activity;

    public VerifyChooserPhotoListener(final VerifyChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Send user to the VerifyPhoto activity to take a selfie
        AppUtils.openActivity(this.activity, VerifyPhotoSelfieActivity.class);
    }
}
