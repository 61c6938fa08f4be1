/*
 * Turns a phone-number sign-up result into the same onLoginSucceeded or onLoginFailed calls the
 * login uses, logging each outcome under the PHONE_LOGIN tag. Only the presence of an exception
 * decides the branch.
 */
package app.auth;

import android.util.Log;

import com.brametix.app.auth.PhoneLoginActivity;
import com.parse.ParseException;
import com.parse.SignUpCallback;

public final class PhoneSignUpCallback implements SignUpCallback {
    public final PhoneLoginActivity activity;

    public PhoneSignUpCallback(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseException exception) {
        if (exception != null) {
            Log.d("PHONE_LOGIN", "Parse User failed to update");
            activity.onLoginFailed();

        } else {
            Log.d("PHONE_LOGIN", "Parse User Logged with phone number");
            activity.onLoginSucceeded();
        }
    }
}
