/*
 * Click handler that opens HangoutActivityProfile from the EditProfileActivity it was built with.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.auth.HangoutActivityProfile;
import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.AppUtils;

public final class HangoutProfileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public HangoutProfileClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The stored activity serves as the launching context passed to AppUtils.openActivity.
        AppUtils.openActivity(this.activity, HangoutActivityProfile.class);
    }
}
