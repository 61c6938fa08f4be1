/*
 * Robolectric tests of the settings screens against the local Parse server. Each test makes a
 * fresh server user with chosen fields and makes it the app's current user. It then opens a
 * screen, clicks views and checks either the activity started or the fields that then appear on
 * the server. The helpers share the user field: logIn sets it and stored reads that user's server
 * copy back, so logIn must run before stored. The app saves in the background, so server checks go
 * through Server.waitFor, which idles the main looper until the condition holds or twenty seconds
 * pass.
 */
package app.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.brametix.app.home.settings.BlockedUsersActivity;
import com.brametix.app.home.settings.SettingsActivity;
import com.brametix.app.home.settings.WebUrlsActivity;
import com.brametix.app.home.settings.about.AboutActivity;
import com.brametix.app.home.settings.about.AboutAppActivity;
import com.brametix.app.home.settings.account.AccountActivity;
import com.brametix.app.home.settings.accountPreferences.AccountPreferencesActivity;
import com.brametix.app.home.settings.accountPreferences.SettingsInvisibleModeActivity;
import com.brametix.app.home.settings.accountPreferences.SettingsNotificationsActivity;
import com.brametix.app.home.settings.accountPreferences.SettingsPrivacyActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.parse.Parse;
import com.parse.ParseUser;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JSON of the user last passed to logIn, carrying objectId, username and sessionToken; stored
     * reads this user, and a second logIn in the same test replaces it.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        // Runs the backend script only on the first call in the JVM, because Server keeps a static
        // flag; later tests reuse the running server.
        Server.up();
    }

    private void logIn(JSONObject fields) throws Exception {
        // A null fields object gives a user holding only the generated username, password and
        // email.
        user = Server.newUser(fields);
        Server.logIn(user);
    }

    private JSONObject stored() throws Exception {
        // Reads the server's copy through the REST API with the master key rather than the app's
        // cached ParseUser, so checks see only what the app actually saved.
        return Server.rest("GET", "users/" + user.getString("objectId"), null);
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup drives the activity through create, start and resume, so its views and click
        // listeners exist before any click.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Takes the started intent off the shadow's queue, so each later click in a test sees only its
     * own intent; if the click starts nothing the result is null and target then throws.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void settingsOpensEachScreen() throws Exception {
        logIn(null);
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals(AccountActivity.class.getName(), target(click(settings, R.id.settings_account)));
        assertEquals(AccountPreferencesActivity.class.getName(), target(click(settings, R.id.settings_account_preferences)));
        assertEquals(BasicInfoActivity.class.getName(), target(click(settings, R.id.settings_basic_info)));
        assertEquals(BlockedUsersActivity.class.getName(), target(click(settings, R.id.settings_blocked_users)));
        assertEquals(AboutActivity.class.getName(), target(click(settings, R.id.settings_about)));
        // Contact us reuses the web page screen; the extra tells that screen which page to show.
        Intent contact = click(settings, R.id.settings_contact_us);
        assertEquals(WebUrlsActivity.class.getName(), target(contact));
        assertTrue(contact.hasExtra("WEB_URL_TYPE"));
    }

    @Test
    public void accountChangesEmailRequestsResetAndLogsOut() throws Exception {
        logIn(null);
        AccountActivity account = open(AccountActivity.class);
        // Built from the unique generated username, so the new address cannot clash with another
        // user's email on the server.
        String email = "new" + user.getString("username") + "@example.com";
        ((EditText) account.findViewById(R.id.email_input)).setText(email);
        account.findViewById(R.id.email_change).performClick();
        // has_password is set only once the reset mail request to the new address succeeded
        Server.waitFor(() -> email.equals(stored().optString("email")));
        Server.waitFor(() -> stored().optBoolean("has_password"));

        // Clears the flag with the master key so the second click must set it again, showing that
        // repeating the change to the same address still requests a reset.
        Server.rest("PUT", "users/" + user.getString("objectId"), new JSONObject().put("has_password", false));
        account.findViewById(R.id.email_change).performClick();
        Server.waitFor(() -> stored().optBoolean("has_password"));

        account.findViewById(R.id.log_out).performClick();
        // The wait needs both the cleared current user and a started activity before the intent is
        // read.
        Server.waitFor(() -> ParseUser.getCurrentUser() == null && shadowOf(account).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), target(shadowOf(account).getNextStartedActivity()));
    }

    /** Checks the switch shows the stored value, then flips it and waits for the flipped value on the server. */
    private void flip(Activity activity, int id, String field, boolean inverse) throws Exception {
        CompoundButton button = activity.findViewById(id);
        // inverse means the switch shows the opposite of the stored field: privacyShowDistance is
        // stored true, so with inverse the switch must be off; privacyShowOnlineStatus is unset,
        // optBoolean gives false, so that switch must be on.
        assertEquals(field, stored().optBoolean(field) != inverse, button.isChecked());
        // The target is the negation of the server value read before the click, so the final wait
        // passes only once the click's save has reached the server.
        boolean expected = !stored().optBoolean(field);
        button.performClick();
        Server.waitFor(() -> stored().optBoolean(field) == expected);
    }

    @Test
    public void preferenceSwitchesShowAndWriteTheirFields() throws Exception {
        // Seeding some fields true and leaving the rest unset makes each screen show its switches
        // in both positions.
        logIn(new JSONObject().put("privacyAccountDisabled", true).put("privacyShowDistance", true)
                .put("pushMatches", true).put("privacyAlmostInvisible", true));
        flip(open(AccountPreferencesActivity.class), R.id.account_disabled, "privacyAccountDisabled", false);
        SettingsPrivacyActivity privacy = open(SettingsPrivacyActivity.class);
        flip(privacy, R.id.show_distance, "privacyShowDistance", true);
        flip(privacy, R.id.show_online_status, "privacyShowOnlineStatus", true);
        SettingsNotificationsActivity push = open(SettingsNotificationsActivity.class);
        flip(push, R.id.push_favorited_you, "pushFavoritedYou", true);
        flip(push, R.id.push_liked_you, "pushLikedYou", true);
        flip(push, R.id.push_live, "pushLive", true);
        flip(push, R.id.push_matches, "pushMatches", true);
        flip(push, R.id.push_messages, "pushMessages", true);
        flip(push, R.id.push_profile_visitor, "pushProfileVisitor", true);
        SettingsInvisibleModeActivity invisible = open(SettingsInvisibleModeActivity.class);
        flip(invisible, R.id.almost_invisible, "privacyAlmostInvisible", false);
        flip(invisible, R.id.cloaked_invisibility, "privacyCloakedInvisibility", false);
        flip(invisible, R.id.hide_premium_status, "privacyHidePremiumStatus", false);
    }

    @Test
    public void invisibleModeOpensForPremiumOnly() throws Exception {
        // A Parse Date far in the future keeps the premium period running when the screen checks
        // it.
        JSONObject future = new JSONObject().put("__type", "Date").put("iso", "2999-01-01T00:00:00.000Z");
        logIn(new JSONObject().put("premium", future));
        assertEquals(SettingsInvisibleModeActivity.class.getName(), target(click(open(AccountPreferencesActivity.class), R.id.invisible_mode)));

        // A second logIn makes a fresh user without premium the current user.
        logIn(null);
        Intent payment = click(open(AccountPreferencesActivity.class), R.id.invisible_mode);
        assertEquals(PaymentsActivity.class.getName(), target(payment));
        // A user without premium is sent to payments, with the incognito premium type in the
        // PREMIUM_TYPE extra.
        assertEquals("DATOO_PREMIUM_INCOGNITO", payment.getStringExtra("PREMIUM_TYPE"));
    }

    /** One user's panel at a time; the unblock drops the user from the list, and the panel then reports them. */
    @Test
    public void blockedUsersListsAndUnblocks() throws Exception {
        JSONObject blocked = Server.newUser(new JSONObject().put("name", "Blocked Bea"));
        // A Parse pointer to the blocked user's _User row, the REST form of a reference to another
        // object.
        JSONObject pointer = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", blocked.getString("objectId"));
        logIn(new JSONObject().put("blockedUsers", new JSONArray().put(pointer)));
        BlockedUsersActivity activity = open(BlockedUsersActivity.class);
        RecyclerView list = activity.findViewById(R.id.blocked_list);
        // The list fills after a background query, so the wait counts its row views.
        Server.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Blocked Bea", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        list.getChildAt(0).performClick();
        // A second click on the same row must still leave blocked_root with two children, so it
        // does not stack another panel.
        list.getChildAt(0).performClick();
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.blocked_root)).getChildCount());
        activity.findViewById(R.id.user_actions_block).performClick();
        // The unblock must empty the server's blockedUsers array before the adapter is checked.
        Server.waitFor(() -> stored().getJSONArray("blockedUsers").length() == 0);
        // The activity's adapter must already have dropped the row once the server is updated.
        assertEquals(0, activity.adapter.getItemCount());
        // The panel stays usable after the unblock: its report action still opens the report
        // screen.
        activity.findViewById(R.id.user_actions_report).performClick();
        assertEquals(ReportBlockActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void aboutOpensAppTermsAndPrivacy() throws Exception {
        logIn(null);
        AboutActivity about = open(AboutActivity.class);
        assertEquals(AboutAppActivity.class.getName(), target(click(about, R.id.about_app)));
        assertEquals(WebUrlsActivity.class.getName(), target(click(about, R.id.about_privacy)));
        Intent terms = click(about, R.id.about_terms);
        assertEquals(WebUrlsActivity.class.getName(), target(terms));
        // Builds the web screen with the very intent the terms click produced, so its extras reach
        // WebUrlsActivity.
        WebUrlsActivity page = Robolectric.buildActivity(WebUrlsActivity.class, terms).setup().get();
        // The page's web_url view must show the extra's value unchanged, and the next assertion
        // requires that value to be non-empty.
        assertEquals(terms.getStringExtra("WEB_URL_TYPE"), ((TextView) page.findViewById(R.id.web_url)).getText().toString());
        assertFalse(terms.getStringExtra("WEB_URL_TYPE").isEmpty());
    }
}
