/*
 * Click handler that opens the basic-info settings screen from the profile editor; it keeps the
 * activity only to pass it to AppUtils.openScreen as the launching context.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.EditProfileActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;

import app.chat.actions.AppUtils;

public final class BasicInfoOpenListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public BasicInfoOpenListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openScreen(activity, BasicInfoActivity.class);
    }
}
