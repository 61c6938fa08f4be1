/*
 * Click handler that switches to the "PROFILE" tab through AppUtils.openTab; PhoneRemovedCallback
 * attaches it to the add-phone button after a number is removed.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.AppUtils;

public final class OpenProfileAltListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public OpenProfileAltListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openTab(activity, "PROFILE");
    }
}
