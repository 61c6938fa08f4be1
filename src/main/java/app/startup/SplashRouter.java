package app.startup;

import android.content.Context;
import android.content.SharedPreferences;

import app.chat.actions.AppUtils;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.HangoutActivity;
import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.HomeActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import bolts.Task;

/**
 * Handles the fetch of the current user on the splash screen, then routes to the first step the
 * user has not finished.
 */
public final class SplashRouter implements GetCallback<ParseObject> {
    public final SplashScreen splashScreen;

    public SplashRouter(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void done(ParseObject object, ParseException exception) {
        // A failed fetch: an invalid session logs out to the welcome screen; any other failure
        // shows its error to the user.
        if (exception != null) {
            if (exception.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                ParseUser.logOut();
                AppUtils.goToActivity(splashScreen, WelcomeActivity.class);
            } else {
                AppUtils.showMessage(splashScreen, exception.getLocalizedMessage(), true);
            }
            return;
        }
        // This device's installation carries the user, for the user's notices (not a blocked user's,
        // who is logged out below).
        if (!splashScreen.currentUser.isActivated())
            AppUtils.setupUser(splashScreen.currentUser);

        Task<Void> languageSave = Task.forResult(null);
        // sync the profile language with the locally stored one
        if (!splashScreen.currentUser.getLanguage().isEmpty()) {
            String language = splashScreen.currentUser.getLanguage();
            // When the server has a profile language, it overwrites the locally stored
            // KEY_LANGUAGE.
            SharedPreferences.Editor editor = splashScreen.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).edit();
            editor.putString("KEY_LANGUAGE", language);
            editor.apply();

        } else {
            // With no profile language on the server, the local preference is uploaded, defaulting
            // to "en" when none is stored.
            splashScreen.currentUser.put("profile_language", splashScreen.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "en"));
            languageSave = splashScreen.currentUser.saveInBackground();
        }

        // The checks run in order and only the first match navigates, so a blocked user is stopped
        // before any setup screen; isActivated() returning true counts as blocked here.
        if (splashScreen.currentUser.isActivated()) {
            // user was blocked by an admin
            AppUtils.showMessage(splashScreen, splashScreen.getString(R.string.user_blocked_by_admin), true);
            // Logging out once the language save has ended (Parse makes the saving user current
            // again when its save ends) means the next launch finds no current user.
            languageSave.continueWithTask(task -> ParseUser.logOutInBackground());
            AppUtils.goToActivity(splashScreen, WelcomeActivity.class);

        } else if (splashScreen.currentUser.getHangouts().size() == 0) {
            // go to the hangout selection activity
            AppUtils.goToActivity(splashScreen, HangoutActivity.class);

        } else if (!splashScreen.currentUser.getBoolean("house_rules")) {
            // getBoolean gives false for an unset "house_rules", so users without the field see
            // the rules screen.
            AppUtils.goToActivity(splashScreen, HouseRulesActivity.class);

        } else if (splashScreen.currentUser.getVerification() != null) {
            // Home is reached only with at least one hangout, accepted house rules and a non-null
            // verification.
            AppUtils.goToActivity(splashScreen, HomeActivity.class);

        } else {
            AppUtils.goToActivity(splashScreen, VerifyChooserActivity.class);
        }
    }
}
