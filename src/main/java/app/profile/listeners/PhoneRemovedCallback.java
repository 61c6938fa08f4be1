/*
 * Parse save callback that runs after the user's phone number is removed. Both outcomes hide the
 * progress indicator first. On success it resets the phone row to its empty state and shows a
 * confirmation; on failure it only shows a generic error.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;

public final class PhoneRemovedCallback implements SaveCallback {
    public final EditProfileActivity activity;

    public PhoneRemovedCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            AppUtils.hideProgress(activity);
            activity.phoneNumberText.setText(activity.getString(R.string.add_phone_number_profile));
            activity.phoneNumberEdit.setVisibility(View.GONE);
            // Swaps the edit control for the add button and rewires that button to open the
            // profile tab, so the row behaves as if no number had been set.
            activity.cellphoneAddButton.setVisibility(View.VISIBLE);
            activity.cellphoneAddButton.setOnClickListener(new OpenProfileAltListener(activity));
            AppUtils.showMessage(activity, activity.getString(R.string.phone_number_removed), false);
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }
    }
}
