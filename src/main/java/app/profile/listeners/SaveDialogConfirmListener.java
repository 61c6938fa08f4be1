/*
 * Dialog OK handler that queues currentUser for saving with saveEventually and then refreshes the
 * shown profile details, the same steps as BodyTypeSaveListener.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class SaveDialogConfirmListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    public SaveDialogConfirmListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.currentUser.saveEventually();
        activity.showProfileDetails();
    }
}
