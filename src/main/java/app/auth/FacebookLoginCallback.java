/*
 * Result of the Facebook login through Parse, branching only on whether a user came back. A null
 * user shows the Facebook error in an indefinite Snackbar and restores the login controls. A new
 * user gets a Graph API profile request handled by FacebookProfileCallback, and an existing user
 * goes straight to proceedAfterLogin.
 */
package app.auth;

import android.graphics.Color;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.material.snackbar.Snackbar;
import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public final class FacebookLoginCallback implements LogInCallback {
    public final WelcomeActivity activity;

    public FacebookLoginCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(ParseUser user, ParseException exception) {
        if (user == null) {
            Snackbar snackbar = Snackbar.make(activity.rootLayout, R.string.fb_error, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.ok, WelcomeNoOpClickListener.INSTANCE);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
            activity.restoreLoginViews();

        } else {
            if (user.isNew()) {
                // new user: request the Facebook profile fields
                FacebookProfileCallback callback = new FacebookProfileCallback(activity);
                GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback);

                Bundle bundle = new Bundle();
                // Requests the profile fields FacebookProfileCallback reads, with the picture at
                // 720 by 720 pixels.
                bundle.putString("fields", "id,email,name,first_name,last_name,gender,birthday,picture.width(720).height(720),location");
                request.setParameters(bundle);
                // executeAsync returns at once; the flow continues in FacebookProfileCallback when
                // the response arrives.
                request.executeAsync();

            } else
                activity.proceedAfterLogin();
        }
    }
}
