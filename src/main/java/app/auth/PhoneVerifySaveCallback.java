/*
 * Finishes the phone verification step once the Parse save completes. On success it hides the
 * keyboard and progress and routes by the activity's origin; on failure it shows the activity's
 * error.
 */
package app.auth;

import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.PhoneVerifyActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;

public final class PhoneVerifySaveCallback implements SaveCallback {
    public final PhoneVerifyActivity activity;

    public PhoneVerifySaveCallback(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        PhoneVerifyActivity verifyActivity = activity;
        if (e == null) {
            AppUtils.hideKeyboard(verifyActivity);
            verifyActivity.hideProgress();
            // PROFILE and SPOT both return to the previous screen and SIGNUP continues to the
            // house rules; any other origin leaves the user on this screen.
            if (verifyActivity.origin.equals("PROFILE")) {
                verifyActivity.onBackPressed();
            } else if (verifyActivity.origin.equals("SIGNUP")) {
                AppUtils.openActivity(verifyActivity, HouseRulesActivity.class);
            } else if (verifyActivity.origin.equals("SPOT")) {
                verifyActivity.onBackPressed();
            }
        } else {
            verifyActivity.showError();
        }
    }
}
