/*
 * Click handler that opens the manual location screen from the profile editor, passing the
 * activity to AppUtils.openScreen as the launching context; it keeps no other state.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.nearby.ManualLocationActivity;
import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.AppUtils;

public final class ManualLocationOpenListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public ManualLocationOpenListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openScreen(activity, ManualLocationActivity.class);
    }
}
