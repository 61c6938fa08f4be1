/*
 * Handles the lookup of a user by email during login, then logs in with that user's username and
 * the typed password, because logInInBackground takes a username. When no user comes back, it ends
 * the loading state and shows why: a field error for an unknown email, or an indefinite snackbar
 * for network and other failures. A found user is passed on to LoginResultCallback.
 */
package app.auth;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.brametix.app.R;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

// Logs in with the username of the user found by email
public final class LoginEmailCallback implements GetCallback<ParseUser> {
    public final LoginActivity loginActivity;
    public final String password;

    public LoginEmailCallback(final LoginActivity loginActivity, final String password) {
        this.loginActivity = loginActivity;
        this.password = password;
    }

    @Override
    public void done(final ParseUser user, final ParseException exception) {
        // This branch reads the exception's code, so it expects a non-null exception whenever user
        // is null.
        if (user == null) {
            Log.d("score", "The getFirst request failed.");
            this.loginActivity.loadingFinish();
            if (exception.getCode() == ParseException.OBJECT_NOT_FOUND) {
                this.loginActivity.emailInput.setError(this.loginActivity.getString(R.string.login_verify));
            } else if (exception.getCode() == ParseException.CONNECTION_FAILED) {
                // Connection failures and timeouts show the same internet message.
                // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed, for
                // example by tapping its OK action.
                final Snackbar snackbar = Snackbar.make(this.loginActivity.rootView,
                        R.string.login_email_fail_internet, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.login_ok, NoOpClickListener.INSTANCE);
                // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
                snackbar.setActionTextColor(-1);
                snackbar.show();
            } else if (exception.getCode() == ParseException.TIMEOUT) {
                final Snackbar snackbar = Snackbar.make(this.loginActivity.rootView,
                        R.string.login_email_fail_internet, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.login_ok, NoOpClickListenerTwo.INSTANCE);
                snackbar.setActionTextColor(-1);
                snackbar.show();
            } else {
                final Snackbar snackbar = Snackbar.make(this.loginActivity.rootView, R.string.login_email_fail,
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.login_ok, NoOpClickListenerSecond.INSTANCE);
                snackbar.setActionTextColor(-1);
                snackbar.show();
            }
        } else {
            ParseUser.logInInBackground(user.getUsername(), this.password, new LoginResultCallback(
                    this.loginActivity));
        }
    }
}
