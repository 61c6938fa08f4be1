/*
 * Queues a save of the edited user with saveEventually and then refreshes the edit screen when a
 * dialog button is clicked, the same two calls as SaveProfileClickListener.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class SaveProfileDialogListener implements DialogInterface.OnClickListener {

    public final EditProfileActivity activity;

    public SaveProfileDialogListener(
            final EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {

        this.activity.user.saveEventually();
        this.activity.updateViews();
    }
}
