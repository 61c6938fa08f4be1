/*
 * Click listener that opens the given user's profile through AppUtils.openProfile.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import app.model2.AppUser;

public final class OpenCallInfoListener implements View.OnClickListener {

    private final AppUser user;

    private final Activity activity;

    public OpenCallInfoListener(AppUser user, Activity activity) {
        this.user = user;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A user with no avatar is skipped, so a click on that user does nothing.
        if (user.getAvatar() != null) {
            AppUtils.openProfile(activity, user, 0);
        }
    }
}
