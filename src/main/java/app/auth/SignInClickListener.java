/*
 * Opens AngopapoLoginActivity when clicked. It passes the launcher icon and the sign-in and
 * forgot-password texts as bundle extras under AngopapoLogin keys. The activity is started for a
 * result, so the outcome returns to WelcomeActivity.
 */
package app.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.authUtils.AngopapoLoginActivity;

// Opens the login screen with the app logo and custom button texts
public final class SignInClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public SignInClickListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Integer appLogoId = R.mipmap.ic_launcher;
        final String loginButtonText = this.activity.getString(R.string.sign_in);
        final String loginHelpText = this.activity.getString(R.string.forgot_pass);
        final Intent intent = new Intent(this.activity, AngopapoLoginActivity.class);
        final Bundle extras = new Bundle();

        // Each extra is put only when its value is non-null, so an absent value leaves its key out
        // of the bundle.
        if (appLogoId != null) {
            extras.putInt("AngopapoLogin.APP_LOGO", appLogoId);
        }

        if (loginButtonText != null) {
            extras.putCharSequence("AngopapoLogin.PARSE_LOGIN_BUTTON_TEXT",
                    loginButtonText);
        }

        if (loginHelpText != null) {
            extras.putCharSequence("AngopapoLogin.PARSE_LOGIN_HELP_TEXT",
                    loginHelpText);
        }

        intent.putExtras(extras);
        // Request code 0 identifies this launch when the result is delivered back to the activity.
        this.activity.startActivityForResult(intent, 0);
    }
}
