/*
 * Click handler that opens the photo verification screen from the profile editor, handing the
 * activity to AppUtils.openScreen as the launching context; it keeps no other state.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;
import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.AppUtils;

public final class VerifyPhotoOpenListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public VerifyPhotoOpenListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openScreen(activity, VerifyPhotoActivity.class);
    }
}
