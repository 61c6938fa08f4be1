/*
 * Click handler that switches to the "PROFILE" tab through AppUtils.openTab with the editing
 * activity as context; its body is the same as OpenProfileAltListener's.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.AppUtils;

public final class OpenProfileListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public OpenProfileListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openTab(activity, "PROFILE");
    }
}
