/*
 * Starts Facebook login from the welcome screen when the device is online, asking for the listed
 * read permissions and routing the result to FacebookLoginCallback. When offline it only shows the
 * no-connection notice.
 */
package app.auth;

import com.brametix.app.auth.WelcomeActivity;
import com.parse.facebook.ParseFacebookUtils;

import app.chat.actions.AppUtils;

import java.util.Arrays;
import java.util.List;

public final class FacebookLoginClickListener implements android.view.View.OnClickListener {
    public final WelcomeActivity activity;

    public FacebookLoginClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        List<String> permissions = Arrays.asList("public_profile", "email", "user_birthday", "user_gender", "user_photos", "user_location");

        if (AppUtils.isConnected(activity)) {
            // Hides and disables both sign-in buttons and the gender buttons while the login runs,
            // so no second login or gender choice can start. The loading view shows in their
            // place.
            activity.facebookButton.setEnabled(false);
            activity.facebookButton.setVisibility(android.view.View.INVISIBLE);

            activity.phoneButton.setEnabled(false);
            activity.phoneButton.setVisibility(android.view.View.INVISIBLE);

            activity.dividerText.setVisibility(android.view.View.INVISIBLE);
            activity.loadingView.setVisibility(android.view.View.VISIBLE);

            activity.maleButton.setEnabled(false);
            activity.femaleButton.setEnabled(false);

            ParseFacebookUtils.logInWithReadPermissionsInBackground(activity, permissions, new FacebookLoginCallback(activity));

        } else
            AppUtils.showNoConnection(activity);
    }
}
