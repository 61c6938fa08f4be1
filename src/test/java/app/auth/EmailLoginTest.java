/*
 * Robolectric tests of the login flow, run against the test server in testutil.Server. Each test
 * opens the login screen from WelcomeActivity and fills the form fragment in the auth container,
 * or opens the help fragment there. It then clicks, and blocks in Server.waitFor until the
 * asynchronous Parse reply shows before asserting on the error text, the result code, the current
 * ParseUser or the next started activity.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.authUtils.AngopapoLoginActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server and clears any session, so no user signed in by an earlier test is
        // still current.
        Server.up();
        ParseUser.logOut();
    }

    /**
     * Clicks sign-in and checks that the started intent targets AngopapoLoginActivity. It then
     * builds that activity from the same intent, so the activity sees whatever extras the welcome
     * screen put in it.
     */
    private static AngopapoLoginActivity open(WelcomeActivity welcome) {
        welcome.signInButton.performClick();
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AngopapoLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AngopapoLoginActivity.class, intent).setup().get();
    }

    /**
     * The login form is the fragment in the auth container; the cast throws if a different
     * fragment sits there.
     */
    private static AuthBaseActivity form(AngopapoLoginActivity activity) {
        return (AuthBaseActivity) activity.getSupportFragmentManager().findFragmentById(R.id.auth_fragment_container);
    }

    @Test
    public void wrongPasswordThenUsernameLoginRoutesOn() throws Exception {
        JSONObject user = Server.newUser(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AngopapoLoginActivity login = open(welcome);
        AuthBaseActivity form = form(login);
        form.usernameField.setText(user.getString("username"));
        form.passwordField.setText("wrong-one");
        // A wrong password with a real username must come back as an error on the username field,
        // not the password field.
        login.findViewById(R.id.parse_login_button).performClick();
        // Parse answers a wrong username/password pair with OBJECT_NOT_FOUND, flagged on the username.
        Server.waitFor(() -> form.usernameField.getError() != null);
        assertEquals(login.getString(R.string.login_verify_username_password), form.usernameField.getError().toString());

        // Only the password is retyped, so the username from the failed try is reused. secret123
        // is the password that newUser's user logs in with.
        form.passwordField.setText("secret123");
        login.findViewById(R.id.parse_login_button).performClick();
        // The login activity finishing with RESULT_OK, and that user being current, shows the
        // second try succeeded.
        Server.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(user.getString("objectId"), ParseUser.getCurrentUser().getObjectId());
        // Delivers the OK result to the welcome screen directly, as if the login had returned it.
        // Welcome must answer by starting SplashScreen.
        shadowOf(welcome).receiveResult(new Intent(welcome, AngopapoLoginActivity.class), Activity.RESULT_OK, null);
        assertEquals(SplashScreen.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    /** The address was given with capitals (the server keeps it in lower case) and is typed the same way. */
    @Test
    public void emailLogin() throws Exception {
        JSONObject user = Server.newUser(null);
        String address = "Anneli." + user.getString("username") + "@Postbox.test";
        // Sets the mixed-case address on the new user through the server's REST users endpoint,
        // keyed by its objectId.
        Server.rest("PUT", "users/" + user.getString("objectId"), new JSONObject().put("email", address));
        AngopapoLoginActivity login = open(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        AuthBaseActivity form = form(login);
        form.usernameField.setText(address);
        form.passwordField.setText("secret123");
        login.findViewById(R.id.parse_login_button).performClick();
        Server.waitFor(login::isFinishing);
        // Login succeeded as the same user, so the mixed-case address matched the stored one.
        assertEquals(user.getString("objectId"), ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void passwordResetRequest() throws Exception {
        JSONObject user = Server.newUser(null);
        AngopapoLoginActivity login = open(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        // The help link swaps the auth container's fragment for LoginHelpFragment.
        login.findViewById(R.id.parse_login_help).performClick();
        // Idles the main looper so the fragment swap is committed before findFragmentById looks
        // for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LoginHelpFragment help = (LoginHelpFragment) login.getSupportFragmentManager().findFragmentById(R.id.auth_fragment_container);
        help.emailField.setText(user.getString("username") + "@example.com");
        help.submitButton.performClick();
        // The wait ends on either the sent flag or any toast, so an error toast ends it too, and
        // the assertion below then tells the cases apart.
        Server.waitFor(() -> help.emailSent || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.com_parse_ui_login_help_email_sent), help.instructionsTextView.getText().toString());
    }
}
