/*
 * Handles the share action in the profile options dialog. It cancels the dialog and then calls
 * AppUtils.openMessages for the user, the same call ActivityTypeFetchCallback makes for the
 * MESSAGES type.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import app.model2.AppUser;
import app.chat.core.resources.dialogs.ProfileOptionsDialog;

public final class ShareProfileClick implements View.OnClickListener {
    public final ProfileOptionsDialog dialog;
    public final Activity activity;
    public final AppUser user;

    public ShareProfileClick(ProfileOptionsDialog dialog, Activity activity, AppUser user) {
        this.dialog = dialog;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        AppUtils.openMessages(activity, user);
    }
}
