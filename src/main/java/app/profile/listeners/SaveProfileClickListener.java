/*
 * Queues a save of the edited user with saveEventually and refreshes the edit screen when a dialog
 * button is clicked. ChildrenDialogListener uses it for its OK button.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class SaveProfileClickListener implements DialogInterface.OnClickListener {

    public final EditProfileActivity activity;

    public SaveProfileClickListener(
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
