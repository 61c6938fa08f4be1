/*
 * Checks the hangout expectations text when the save button is tapped. Only if every check passes
 * does it store the text on the user and close the activity. The checks run in a fixed order and
 * stop at the first failure, so the user sees one problem at a time, both as a field error and as
 * a message.
 */
package app.auth;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.HangoutActivityProfile;

import app.chat.actions.AppUtils;

public final class HangoutSaveClickListener implements View.OnClickListener {
    public final HangoutActivityProfile activity;

    public HangoutSaveClickListener(HangoutActivityProfile activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        HangoutActivityProfile profile = activity;
        // An empty hangouts list blocks saving before the text is looked at.
        if (profile.user.getHangouts().size() < 1) {
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_needed), true);
        } else if (profile.expectationsField.getText().length() < 20) {
            activity.expectationsField.setError(activity.getString(R.string.hangout_too_low));
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_too_low), true);
        } else if (profile.expectationsField.getText().length() > 130) {
            activity.expectationsField.setError(activity.getString(R.string.hangout_too_long));
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_too_long), true);
        } else if (AppUtils.countDigits(profile.expectationsField.getText().toString()) > 4) {
            activity.expectationsField.setError(activity.getString(R.string.hangout_must_not_allow_more_mnumbers));
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_must_not_allow_more_mnumbers), true);
        } else if (profile.expectationsField.getText().toString().contains("@")){
            activity.expectationsField.setError(activity.getString(R.string.hangout_must_not_containt_arobase));
            AppUtils.showMessage(activity, activity.getString(R.string.hangout_must_not_containt_arobase), true);
        } else {
            // The save and the reset of the reviewed flag happen only when the text differs from
            // the stored value; unchanged text just closes the screen.
            if (!profile.expectationsField.getText().toString().equals(activity.user.getHangoutsExpectations())) {
                activity.user.put("hangouts_expectations", profile.expectationsField.getText().toString());
                activity.user.setHangoutsReviewed(false);
                // The save is not awaited, so finish() runs right away.
                activity.user.saveInBackground();

            }
            activity.finish();
        }
    }
}
