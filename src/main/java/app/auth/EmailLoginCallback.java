/*
 * Finishes an email login: while the activity is still alive it stops the loading indicator, then
 * either reports success or shows why the login failed. Wrong credentials mark the username field
 * and a missing password marks the password field. Connection failure and timeout both show the
 * internet message in a Snackbar, and any other code shows the general failure message.
 */
package app.auth;

import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;
import com.brametix.app.R;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class EmailLoginCallback implements LogInCallback {
    public final LoginActivity activity;

    public EmailLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseUser user, ParseException exception) {
        // The callback can arrive after the activity is gone, so it returns before touching any of
        // its views.
        if (activity.isActivityDestroyed())
            return;

        if (user != null) {
            activity.loadingFinish();
            activity.loginSuccess();

        } else {
            // With no user and no exception, only the loading indicator stops and nothing else is
            // shown.
            activity.loadingFinish();

            if (exception != null) {
                activity.debugLog(activity.getString(R.string.com_parse_ui_login_warning_parse_login_failed) + exception.toString());

                // Every failure first selects and focuses the password, so the user can retype it
                // before seeing the code-specific message below.
                activity.passwordField.selectAll();
                activity.passwordField.requestFocus();

                if (exception.getCode() == ParseException.OBJECT_NOT_FOUND)
                    activity.usernameField.setError(activity.getString(R.string.login_verify_username_password));

                else if (exception.getCode() == ParseException.PASSWORD_MISSING)
                    activity.passwordField.setError(activity.getString(R.string.login_verify_password));

                else if (exception.getCode() == ParseException.CONNECTION_FAILED) {
                    // An indefinite Snackbar stays until acted on; tapping its action dismisses
                    // it, as Snackbar does for any action.
                    Snackbar snackbar = Snackbar.make(activity.rootView, R.string.login_email_fail_internet, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.login_ok, NoOpClickListenerCopy.INSTANCE);
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();

                } else if (exception.getCode() == ParseException.TIMEOUT) {
                    Snackbar snackbar = Snackbar.make(activity.rootView, R.string.login_email_fail_internet, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.login_ok, EmptyDismissListener.INSTANCE);
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();

                } else {
                    Snackbar snackbar = Snackbar.make(activity.rootView, R.string.login_email_fail, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.login_ok, NoOpClickListenerThree.INSTANCE);
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                }
            }
        }
    }
}
