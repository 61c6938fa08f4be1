/*
 * Robolectric tests of the launcher's routing. Each test prepares the server and the app's current
 * user, then launches SplashScreen through route. It checks which screen starts and what the
 * splash writes to the server or to preferences. The user helper builds the fields that drive the
 * route: a blocked flag, hangouts, house rules and a verification photo.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.HangoutActivity;
import com.brametix.app.auth.HouseRulesActivity;
import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.HomeActivity;
import com.parse.ParseUser;

import bolts.Task;

import java.time.LocalDate;
import java.time.Period;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashRouterTest {

    @Before
    public void setUp() throws Exception {
        Server.up();
    }

    /** Launches the launcher and returns the screen it routes to. */
    private String route() throws Exception {
        // route waits until the splash has started an activity, and it returns only the first one.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static JSONObject user(boolean blocked, boolean hangouts, boolean rules, boolean verified) throws Exception {
        // activationStatus carries the blocked flag; leaving out hangouts or the photo file leaves
        // those steps unfinished.
        JSONObject fields = new JSONObject().put("activationStatus", blocked).put("house_rules", rules);
        if (hangouts)
            fields.put("hangouts", new JSONArray().put("coffee"));
        if (verified)
            fields.put("photo_verified_file", new JSONObject().put("__type", "File").put("name", "v.jpg").put("url", Server.URL + "files/brametix/v.jpg"));
        return Server.newUser(fields);
    }

    @Test
    public void nobodyLoggedInGoesToWelcome() throws Exception {
        // Clears any user left current by an earlier test in the same process.
        ParseUser.logOut();
        assertEquals(WelcomeActivity.class.getName(), route());
    }

    @Test
    public void blockedUserIsLoggedOutAndSentToWelcome() throws Exception {
        // Every step is done, so only the blocked flag can send this user to Welcome.
        ParseUser blocked = Server.logIn(user(true, true, true, true));
        assertEquals(WelcomeActivity.class.getName(), route());
        // The splash's language save reaches the server, and the user is logged out.
        Server.waitFor(() -> Server.rest("GET", "users/" + blocked.getObjectId(), null).has("profile_language"));
        Server.waitFor(() -> ParseUser.getCurrentUser() == null);
        // Parse runs one user's saves and fetches in turn: once this fetch ends, that save has ended
        // too, with Parse making the saving user current again; the user must stay logged out.
        Task<ParseUser> queued = blocked.fetchInBackground();
        Server.waitFor(queued::isCompleted);
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void revokedSessionIsLoggedOutAndSentToWelcome() throws Exception {
        JSONObject user = user(false, true, true, true);
        Server.logIn(user);
        // Finds the session row by its token with a URL-encoded where query, and takes the first
        // result as this login's session.
        String where = java.net.URLEncoder.encode(new JSONObject().put("sessionToken", user.getString("sessionToken")).toString(), "UTF-8");
        JSONObject session = Server.rest("GET", "sessions?where=" + where, null).getJSONArray("results").getJSONObject(0);
        // Deleting the session with the master key revokes the token the app still holds, so the
        // splash can learn of it only from the server.
        Server.rest("DELETE", "sessions/" + session.getString("objectId"), null);
        assertEquals(WelcomeActivity.class.getName(), route());
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void firstUnfinishedStepWins() throws Exception {
        Server.logIn(user(false, false, false, false));
        assertEquals(HangoutActivity.class.getName(), route());
        Server.logIn(user(false, true, false, true));
        assertEquals(HouseRulesActivity.class.getName(), route());
        Server.logIn(user(false, true, true, false));
        assertEquals(VerifyChooserActivity.class.getName(), route());
        Server.logIn(user(false, true, true, true));
        assertEquals(HomeActivity.class.getName(), route());
    }

    @Test
    public void languageIsSyncedBothWays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject fields = new JSONObject().put("profile_language", "fr");
        Server.logIn(Server.newUser(fields));
        route();
        // A language stored on the server is copied into the app's preferences under KEY_LANGUAGE.
        assertEquals("fr", context.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null));

        // commit writes synchronously, so the next splash reads de.
        context.getSharedPreferences("application_preferences", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", "de").commit();
        // This user has no profile_language, so the locally stored language must be saved to the
        // server.
        JSONObject plain = Server.newUser(null);
        Server.logIn(plain);
        route();
        Server.waitFor(() -> "de".equals(Server.rest("GET", "users/" + plain.getString("objectId"), null).optString("profile_language")));
    }

    @Test
    public void presenceStampsLastOnlineAndAge() throws Exception {
        JSONObject birthday = new JSONObject().put("__type", "Date").put("iso", "2000-01-01T00:00:00.000Z");
        // age is seeded with a wrong value, so the check proves the splash recomputes it from the
        // birthday.
        JSONObject created = Server.newUser(new JSONObject().put("birthday", birthday).put("age", 1));
        Server.logIn(created);
        route();
        String id = created.getString("objectId");
        Server.waitFor(() -> Server.rest("GET", "users/" + id, null).has("lastOnline"));
        // Whole years between the birthday and today, computed in the test JVM.
        int expected = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears();
        assertEquals(expected, Server.rest("GET", "users/" + id, null).getInt("age"));
        // This device's installation carries the user, for the user's notices, and is on "global".
        String mine = java.net.URLEncoder.encode(new JSONObject().put("user", new JSONObject().put("__type", "Pointer")
                .put("className", "_User").put("objectId", id)).toString(), "UTF-8");
        // optJSONObject gives null while no installation matches, String.valueOf turns that into
        // the text null and the wait keeps going; a match needs the channels text exactly as
        // JSONObject prints it.
        Server.waitFor(() -> String.valueOf(Server.rest("GET", "installations?where=" + mine, null).getJSONArray("results").optJSONObject(0)).contains("\"channels\":[\"global\"]"));
    }
}
