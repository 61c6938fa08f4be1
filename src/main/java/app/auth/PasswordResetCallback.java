/*
 * Handles the reply to a Parse password reset request made from LoginHelpFragment. On success the
 * fragment's instructions, email field and submit label switch to a sent state and emailSent is
 * set. On failure the error is logged and a toast chosen by the error code is shown.
 */
package app.auth;

import android.view.View;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.RequestPasswordResetCallback;

public final class PasswordResetCallback implements RequestPasswordResetCallback {
    public final LoginHelpFragment fragment;

    public PasswordResetCallback(LoginHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ParseException e) {
        // Nothing is touched once the fragment's activity is destroyed, since the reply can arrive
        // after the screen is gone; loadingFinish runs before either outcome.
        if (!fragment.isActivityDestroyed()) {
            fragment.loadingFinish();
            if (e == null) {
                // If there wasn'e an exception, then the email was sent successfully
                fragment.instructionsTextView.setText(R.string.com_parse_ui_login_help_email_sent);
                fragment.emailField.setVisibility(View.INVISIBLE);
                fragment.submitButton.setText(R.string.com_parse_ui_login_help_login_again_button_label);

                fragment.emailSent = true;
            } else {
                fragment.debugLog(fragment.getString(R.string.com_parse_ui_login_warning_password_reset_failed) + e.toString());
                switch (e.getCode()) {
                    // An invalid address and an address with no account both show the same invalid
                    // email toast.
                    case ParseException.INVALID_EMAIL_ADDRESS:
                    case ParseException.EMAIL_NOT_FOUND:
                        fragment.showToast(R.string.com_parse_ui_invalid_email_toast);
                        break;
                    default:
                        // Otherwise, something else went wrong internally.
                        fragment.showToast(R.string.com_parse_ui_login_help_submit_failed_unknown);
                        break;
                }
            }
        }
    }
}
