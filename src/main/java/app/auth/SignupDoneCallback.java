/*
 * Receives the result of the Parse sign-up started by SignupClickListener. On success it stops
 * loading, sets up the newly signed-in user and opens the hangout screen. On failure it stops
 * loading, logs the error and shows a toast plus a field error chosen from the exception code.
 */
package app.auth;

import com.brametix.app.R;
import com.brametix.app.auth.HangoutActivity;
import com.parse.ParseException;
import com.parse.SignUpCallback;

import app.model2.AppUser;
import app.chat.actions.AppUtils;

public final class SignupDoneCallback implements SignUpCallback {
    public final SignupFragment fragment;

    public SignupDoneCallback(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void done(ParseException e) {
        SignupFragment signupFragment = fragment;
        // If the activity is already destroyed, the result is dropped entirely, so no view is
        // touched and loading is not finished.
        if (!signupFragment.isActivityDestroyed()) {
            if (e == null) {
                fragment.loadingFinish();
                // Setup uses AppUser.currentFetched() rather than a user passed in, so it relies
                // on a successful Parse sign-up having made the new account current.
                AppUtils.setupUser(AppUser.currentFetched());
                AppUtils.openActivity(fragment.getActivity(), HangoutActivity.class);
            } else {
                signupFragment.loadingFinish();
                // The failure text and the exception are logged before the code-specific feedback
                // is shown.
                fragment.debugLog(fragment.getString(R.string.com_parse_ui_login_warning_parse_signup_failed) + e.toString());
                // Parse e codes: 125 invalid e-mail, 202 username taken, 203 e-mail taken. Any
                // other code shows a generic failure toast.
                switch (e.getCode()) {
                    case ParseException.INVALID_EMAIL_ADDRESS:
                        fragment.showToast(R.string.com_parse_ui_invalid_email_toast);
                        fragment.emailField.setError(fragment.getString(R.string.com_parse_ui_invalid_email_toast));
                        break;
                    case ParseException.USERNAME_TAKEN:
                        fragment.showToast(R.string.com_parse_ui_username_taken_toast);
                        fragment.nameField.setError(fragment.getString(R.string.com_parse_ui_username_taken_toast));
                        break;
                    case ParseException.EMAIL_TAKEN:
                        fragment.showToast(R.string.com_parse_ui_email_taken_toast);
                        fragment.emailField.setError(fragment.getString(R.string.com_parse_ui_email_taken_toast));
                        break;
                    default:
                        fragment.showToast(R.string.com_parse_ui_signup_failed_unknown_toast);
                        break;
                }
            }
        }
    }
}
