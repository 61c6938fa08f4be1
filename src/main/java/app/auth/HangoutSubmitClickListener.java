/*
 * Validates the hangout expectations text of a HangoutActivity when its submit view is clicked.
 * The checks run in order and stop at the first failure, which sets an error on the input and
 * shows the same message. Only when every check passes does it move to the next step and save the
 * text on the activity's user.
 */
package app.auth;

import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.auth.HangoutActivity;

public final class HangoutSubmitClickListener implements View.OnClickListener {
    public final HangoutActivity activity;

    public HangoutSubmitClickListener(HangoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At least one hangout must already be on the user before the text is checked at all.
        if (activity.user.getHangouts().size() < 1) {
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_needed), true);
        } else {
            // Accepted lengths are 20 to 130 characters inclusive: 19 fails here, 20 and 130 pass,
            // and 131 fails on the next check.
            if (activity.expectationsInput.getText().length() < 20) {
                activity.expectationsInput.setError(activity.getString(R.string.hangout_too_low));
                AppUtils.showMessage(activity, activity.getString(R.string.hangout_too_low), true);
            } else if (activity.expectationsInput.getText().length() > 130) {
                activity.expectationsInput.setError(activity.getString(R.string.hangout_too_long));
                AppUtils.showMessage(activity, activity.getString(R.string.hangout_too_long), true);
            } else if (AppUtils.countDigits(activity.expectationsInput.getText().toString()) > 4) {
                activity.expectationsInput.setError(activity.getString(R.string.hangout_must_not_allow_more_mnumbers));
                AppUtils.showMessage(activity, activity.getString(R.string.hangout_must_not_allow_more_mnumbers), true);
            } else if (activity.expectationsInput.getText().toString().contains("@")) {
                activity.expectationsInput.setError(activity.getString(R.string.hangout_must_not_containt_arobase));
                AppUtils.showMessage(activity, activity.getString(R.string.hangout_must_not_containt_arobase), true);
            } else {
                // Navigation happens before the save, and the background save has no callback, so
                // a failed save is not reported here.
                AppUtils.goToNextStep(activity, "SIGNUP");

                activity.user.put("hangouts_expectations", activity.expectationsInput.getText().toString());
                // The expectations are marked as not approved each time they are submitted.
                activity.user.setHangoutsApproved(false);

                activity.user.saveInBackground();
            }
        }
    }
}
