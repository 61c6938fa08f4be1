/*
 * Dialog button handler that calls saveEventually on currentUser and then refreshProfile on the
 * EditProfileActivity. The refresh runs at once and does not wait for the queued save to reach the
 * server.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class ProfileSaveRetryListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    public ProfileSaveRetryListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditProfileActivity editProfileActivity = this.activity;
        editProfileActivity.currentUser.saveEventually();
        editProfileActivity.refreshProfile();
    }
}
