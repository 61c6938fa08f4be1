/*
 * When the dialog's button is clicked, queues the edited user for saving with saveEventually, then
 * shows the profile details at once. The screen updates from the local user object without waiting
 * for the save to reach the server.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class SaveProfileDialogListener2 implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditProfileActivity editProfileActivity = this.activity;
        editProfileActivity.currentUser.saveEventually();
        editProfileActivity.showProfileDetails();
    }

    public SaveProfileDialogListener2(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }
}
