/*
 * OK handler for the body-type dialog: it queues the already edited currentUser for saving with
 * saveEventually, then redraws the profile details without waiting for the save.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class BodyTypeSaveListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    public BodyTypeSaveListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.currentUser.saveEventually();
        activity.showProfileDetails();
    }
}
