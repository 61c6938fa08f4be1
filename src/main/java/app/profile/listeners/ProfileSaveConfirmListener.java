/*
 * OK handler for the drinking dialog. It queues currentUser for saving with saveEventually, which
 * does not wait for the server, and then calls refreshProfile. The screen therefore redraws from
 * the values in memory before the save finishes.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class ProfileSaveConfirmListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    public ProfileSaveConfirmListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditProfileActivity editProfileActivity = this.activity;
        editProfileActivity.currentUser.saveEventually();
        editProfileActivity.refreshProfile();
    }
}
