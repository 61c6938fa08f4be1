/*
 * Reports the outcome of a username and password login to LoginActivity. A returned user ends
 * loading and triggers onLoginSuccess. A failure ends loading, logs the error, selects the
 * password text for retyping, and shows either a password field error or an indefinite snackbar,
 * depending on the error code. Nothing is done if the activity was destroyed before the callback
 * arrived.
 */
package app.auth;

import com.google.android.material.snackbar.Snackbar;
import com.brametix.app.R;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class LoginResultCallback implements LogInCallback {
    public final LoginActivity loginActivity;

    public LoginResultCallback(final LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void done(final ParseUser parseUser, final ParseException e) {
        // The login runs in the background and can return after the activity is gone, when its
        // views should no longer be touched.
        if (this.loginActivity.isActivityDestroyed()) {
            return;
        }

        if (parseUser != null) {
            this.loginActivity.loadingFinish();
            this.loginActivity.onLoginSuccess();
        } else {
            this.loginActivity.loadingFinish();
            // With no user and no exception, only the loading state is cleared.
            if (e != null) {
                this.loginActivity.debugLog(
                        this.loginActivity.getString(R.string.com_parse_ui_login_warning_parse_login_failed)
                        + e.toString());

                // Selecting all the text and taking focus lets the next keystrokes replace the
                // whole password.
                this.loginActivity.passwordInput.selectAll();
                this.loginActivity.passwordInput.requestFocus();

                if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
                    this.loginActivity.passwordInput.setError(this.loginActivity
                            .getString(R.string.login_verify_password));
                } else if (e.getCode() == ParseException.CONNECTION_FAILED) {
                    final Snackbar snackbar = Snackbar.make(this.loginActivity.rootView,
                            R.string.login_email_fail_internet, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.login_ok, NoOpClickListener2.INSTANCE);
                    snackbar.setActionTextColor(-1);
                    snackbar.show();
                } else if (e.getCode() == ParseException.TIMEOUT) {
                    final Snackbar snackbar = Snackbar.make(this.loginActivity.rootView,
                            R.string.login_email_fail_internet, Snackbar.LENGTH_INDEFINITE);
                    // TimeoutRetryListener and GenericLoginRetryListener do nothing on click, so
                    // tapping OK only dismisses the snackbar.
                    snackbar.setAction(R.string.login_ok, TimeoutRetryListener.INSTANCE);
                    snackbar.setActionTextColor(-1);
                    snackbar.show();
                } else {
                    final Snackbar snackbar = Snackbar.make(this.loginActivity.rootView,
                            R.string.login_email_fail, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.login_ok, GenericLoginRetryListener.INSTANCE);
                    snackbar.setActionTextColor(-1);
                    snackbar.show();
                }
            }
        }
    }
}
