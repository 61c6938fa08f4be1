/*
 * Blanks the user's four stored phone fields when its dialog button is clicked, saves in the
 * background and passes the result to PhoneRemovedCallback.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import com.brametix.app.home.profile.EditProfileActivity;

import app.chat.actions.AppUtils;

public final class ClearPhoneListener implements DialogInterface.OnClickListener {

    public final EditProfileActivity activity;

    public ClearPhoneListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {

        AppUtils.showProgress(this.activity, false);
        // All four fields are set before the single save call so they go out together. Each
        // becomes an empty string rather than being removed.
        this.activity.user.put("phone_number", "");
        this.activity.user.put("phone_number_full", "");
        this.activity.user.put("country_code", "");
        this.activity.user.put("country_dial_code", "");
        this.activity.user.saveInBackground(new PhoneRemovedCallback(this.activity));
    }
}
