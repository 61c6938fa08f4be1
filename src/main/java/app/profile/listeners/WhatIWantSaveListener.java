/*
 * OK handler for the what-I-want dialog that queues currentUser for saving with saveEventually,
 * then redraws the profile details without waiting for the save to finish.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

public final class WhatIWantSaveListener implements DialogInterface.OnClickListener {
    public final EditProfileActivity activity;

    public WhatIWantSaveListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.currentUser.saveEventually();
        activity.showProfileDetails();
    }
}
