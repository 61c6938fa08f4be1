/*
 * Click listener that opens EditProfileActivity from the held activity through
 * AppUtils.openActivity; the clicked view is not used.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import com.brametix.app.home.profile.EditProfileActivity;

public final class OpenEditProfileListener implements View.OnClickListener {

    private final Activity activity;

    public OpenEditProfileListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openActivity(activity, EditProfileActivity.class);
    }
}
