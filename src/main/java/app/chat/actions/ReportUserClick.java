/*
 * Handles the report action in the profile options dialog by starting ReportBlockActivity with the
 * user under the userObject extra.
 */
package app.chat.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model2.AppUser;
import app.chat.core.resources.dialogs.ProfileOptionsDialog;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ReportUserClick implements View.OnClickListener {
    public final ProfileOptionsDialog dialog;
    public final Activity activity;
    public final AppUser user;

    public ReportUserClick(ProfileOptionsDialog dialog, Activity activity, AppUser user) {
        this.dialog = dialog;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled before the launch so that it is not left open behind the report
        // screen.
        dialog.cancel();
        Intent intent = new Intent(activity, ReportBlockActivity.class);
        intent.putExtra("userObject", user);
        activity.startActivity(intent);
    }
}
