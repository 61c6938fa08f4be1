/*
 * Handles the login button. It first requires an active or connecting network, then validates the
 * entered identifier and password and starts one of two asynchronous Parse logins. An identifier
 * containing "@" is treated as an e-mail: the user is looked up by its email field and the result
 * goes, with the password, to LoginEmailCallback. Anything else is sent directly to
 * ParseUser.logInInBackground with EmailLoginCallback. Only the first failing check sets an error.
 */
package app.auth;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brametix.app.R;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public final class LoginClickListener implements View.OnClickListener {
    public final AuthBaseActivity fragment;

    public LoginClickListener(AuthBaseActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AuthBaseActivity loginFragment = fragment;
        Activity activity = loginFragment.getActivity();
        // getSystemService can return null, so a missing manager is treated the same as having no
        // network.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
        NetworkInfo networkInfo;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            networkInfo = null;
        }

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            String username = loginFragment.usernameField.getText().toString().toLowerCase().trim();
            String password = loginFragment.passwordField.getText().toString().trim();
            if (username.contains("@")) {
                if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
                    loginFragment.usernameField.setError(loginFragment.getString(R.string.invalid_email));
                } else if (password.length() == 0) {
                    loginFragment.passwordField.setError(loginFragment.getString(R.string.com_parse_ui_no_password_toast));
                } else {
                    // Loading starts before the query so progress shows while the callback is
                    // pending; nothing here stops it.
                    loginFragment.loadingStart(true);
                    ParseQuery<ParseUser> query = ParseUser.getQuery();
                    query.whereEqualTo("email", username);
                    query.getFirstInBackground(new LoginEmailCallback(loginFragment, password));
                }
            } else if (username.length() == 0) {
                loginFragment.usernameField.setError(loginFragment.getString(R.string.email_username));
            } else if (password.length() == 0) {
                loginFragment.passwordField.setError(loginFragment.getString(R.string.com_parse_ui_no_password_toast));
            } else {
                loginFragment.loadingStart(true);
                ParseUser.logInInBackground(username, password, new EmailLoginCallback(loginFragment));
            }
        } else {
            // Without a network no field is validated; only a short snackbar is shown.
            Snackbar.make(loginFragment.rootView, R.string.login_no_int, Snackbar.LENGTH_SHORT).show();
        }
    }
}
