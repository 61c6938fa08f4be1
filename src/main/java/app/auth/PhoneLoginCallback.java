/*
 * Turns a phone-number login result into onLoginSucceeded or onLoginFailed, deciding only by
 * whether Parse passed an exception; the user argument is not read.
 */
package app.auth;

import com.brametix.app.auth.PhoneLoginActivity;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class PhoneLoginCallback implements LogInCallback {
    public final PhoneLoginActivity activity;

    public PhoneLoginCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseUser user, ParseException exception) {
        if (exception == null)
            activity.onLoginSucceeded();

        else
            activity.onLoginFailed();
    }
}
