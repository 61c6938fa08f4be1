/*
 * Tests Facebook sign-in and account linking in a simulated Android runtime against the backend
 * reached through Server. Before each test, setUp starts the server, clears any Parse session and
 * installs a fresh access token. Both tests then check the stored user over REST: one checks the
 * profile fields written for a new account and that a second sign-in reuses the same user, the
 * other checks the fields copied onto an existing user when it links its account.
 */
package app.auth;

import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.FacebookLink;
import com.brametix.app.auth.WelcomeActivity;
import com.facebook.AccessToken;
import com.parse.ParseUser;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
        ParseUser.logOut();
        // Each test signs in as a Facebook account of its own.
        Constructor<AccessToken> token = AccessToken.class.getDeclaredConstructor(String.class);
        token.setAccessible(true);
        Field current = AccessToken.class.getDeclaredField("current");
        current.setAccessible(true);
        // The field is static, so the target object is null; the nanoTime suffix makes each run's
        // token value differ, so every test starts with an account no earlier run has used.
        current.set(null, token.newInstance("1" + System.nanoTime()));
    }

    private static void logInWithFacebook() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.facebookButton.performClick();
        // peek leaves the started intent in place, and the next line's getNextStartedActivity
        // consumes it.
        Server.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(SplashScreen.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newAccountPullsProfileThenReturns() throws Exception {
        logInWithFacebook();
        String id = ParseUser.getCurrentUser().getObjectId();
        JSONObject saved = Server.rest("GET", "users/" + id, null);
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), saved.getString("fbId"));
        assertEquals("Sam Standin", saved.getString("name"));
        assertEquals("Lisbon, Portugal", saved.getString("location"));
        // A new account is expected to start with a credit of 10.
        assertEquals(10, saved.getInt("credit"));
        assertTrue(saved.has("avatar"));
        ParseUser.logOut();
        logInWithFacebook();
        // The second sign-in with the same token must land on the same objectId, not create
        // another user.
        assertEquals(id, ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void linkCopiesIdLocationAndAvatar() throws Exception {
        JSONObject user = Server.newUser(null);
        Server.logIn(user);
        FacebookLink link = Robolectric.buildActivity(FacebookLink.class).setup().get();
        link.linkButton.performClick();
        // The link screen finishes itself once the link is saved, so the REST read only follows
        // that.
        Server.waitFor(link::isFinishing);
        JSONObject saved = Server.rest("GET", "users/" + user.getString("objectId"), null);
        assertEquals(AccessToken.getCurrentAccessToken().getUserId(), saved.getString("fbId"));
        assertEquals("Lisbon, Portugal", saved.getString("location"));
        assertTrue(saved.has("avatar"));
    }
}
