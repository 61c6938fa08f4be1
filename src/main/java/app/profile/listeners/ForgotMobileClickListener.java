/*
 * Shows a confirmation dialog explaining what happens when the mobile number is forgotten. Cancel
 * dismisses it through the shared CancelDialogListener, and OK hands the activity to
 * ClearPhoneListener.
 */
package app.profile.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brametix.app.R;
import com.brametix.app.home.profile.EditProfileActivity;

public final class ForgotMobileClickListener implements View.OnClickListener {
    public final EditProfileActivity activity;

    public ForgotMobileClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(activity.getString(R.string.verify_mobile_forgot_title));
        alert.setMessage(activity.getString(R.string.verify_mobile_forgot_description));
        // Cancelable, so back or a tap outside also dismisses it without clearing anything.
        alert.setCancelable(true);
        alert.setNegativeButton(activity.getString(R.string.cancel), CancelDialogListener.INSTANCE);
        alert.setPositiveButton(activity.getString(R.string.ok),
                new ClearPhoneListener(activity));

        alert.show();
    }
}
