/*
 * Opens the uploads screen through AppUtils.openActivity when its view on the profile edit screen
 * is tapped, with the edit activity as the starting context.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.EditProfileActivity;
import com.brametix.app.home.uploads.UploadsActivity;

import app.chat.actions.AppUtils;

public final class OpenUploadsFromProfileListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public OpenUploadsFromProfileListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppUtils.openActivity(this.activity, UploadsActivity.class);
    }
}
