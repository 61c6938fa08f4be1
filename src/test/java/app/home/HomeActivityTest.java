/*
 * Robolectric tests of HomeActivity. Each test logs in a user made on the test server, runs
 * SplashScreen until it routes to HomeActivity, and starts home with that intent plus any extras.
 * The tests then check the tabs, the connection banner, the toolbar and filter actions, the
 * start-up profile prompts, the live selfie subscription and the showcase hints. start() can also
 * create two Picture rows, and it keeps the controller, the last user and the selfie id in fields
 * that later steps of the same test read. started() and waitSubscribed() handle the asynchronous
 * parts: earlier started activities are drained before an action, and the next one is polled for
 * after it.
 */
package app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.auth.VerifyChooserActivity;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;
import com.brametix.app.home.encounters.LikedYouActivity;
import com.brametix.app.home.live.WalletActivity;
import com.brametix.app.home.popularity.PopularityActivity;
import com.brametix.app.home.profile.UserProfileActivity;
import com.brametix.app.home.settings.SettingsActivity;
import com.brametix.app.home.settings.basicInfo.BasicInfoActivity;
import com.brametix.app.home.uploads.UploadsActivity;

import app.home.listeners.ConnectingStateRunnable;
import app.model2.Picture;
import app.modules.connectivity.AccessChecker;

import com.parse.livequery.SubscriptionHandling;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The activity under test; tests that call start again replace it, and later assertions use
     * the newest one.
     */
    private HomeActivity home;

    /** A complete, verified user logs in; the launcher routes to home, which is started. */
    @Before
    public void setUp() throws Exception {
        Server.up();
        // Empty fields give the base profile only, with no pictures, so the first start-up prompt
        // is the upload one (see profileChecksAtStart).
        home = start(new JSONObject(), null);
    }

    /** A user with the fields (and a verification file) logs in; the launcher routes to home, started with the extras. */
    private HomeActivity start(JSONObject fields, JSONObject extras) throws Exception {
        return start(fields, extras, null);
    }

    /** The same; with a selfie status, the user has two pictures (a selfie of that status) before home starts. */
    private HomeActivity start(JSONObject fields, JSONObject extras, String selfieStatus) throws Exception {
        // The verification file, together with photo_verified true, makes the user verified unless
        // fields overrides it.
        JSONObject verifiedFile = new JSONObject().put("__type", "File").put("name", "v.jpg").put("url", Server.URL + "files/brametix/v.jpg");
        JSONObject user = new JSONObject().put("hangouts", new JSONArray().put("coffee"))
                .put("house_rules", true).put("photo_verified", true).put("photo_verified_file", verifiedFile);
        // Fields are copied over the base profile, so a key such as photo_verified false replaces
        // the base value.
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            user.put(key, fields.get(key));
        }
        user = Server.newUser(user);
        // Kept so tests can read the user back over REST and point new rows at it.
        lastUser = user;
        // Pictures are made only when a status is given; setUp's user has none.
        if (selfieStatus != null)
            selfieId = pictures(user, selfieStatus);
        Server.logIn(user);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Activities started earlier were drained just before this, so the next intent read from
        // the splash is its own route.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash routes after asynchronous work, so the test waits until it has started
        // something, then checks that it is HomeActivity.
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Each extra is read with getString and put as a String extra, so every value must be a
        // string.
        if (extras != null)
            for (java.util.Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                next.putExtra(key, extras.getString(key));
            }
        // setup runs create, start and resume. The controller is kept so a test can pause and
        // resume the same instance.
        controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        return controller.get();
    }

    private ActivityController<HomeActivity> controller;
    private JSONObject lastUser;
    private String selfieId;

    /** Two pictures of the user (the second a selfie of the given status); returns the selfie's id. */
    private String pictures(JSONObject user, String selfieStatus) throws Exception {
        // Both pictures carry a pointer to the user as well as a plain authorId.
        JSONObject author = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", user.getString("objectId"));
        Server.rest("POST", "classes/Picture", new JSONObject().put("author", author).put("authorId", user.getString("objectId"))
                .put("fileRole", "avatar").put("fileStatus", "approved"));
        // The second picture is the selfie with the given status; its objectId is returned for the
        // later PUT and DELETE calls.
        return Server.rest("POST", "classes/Picture", new JSONObject().put("author", author).put("authorId", user.getString("objectId"))
                .put("fileRole", "selfie").put("fileStatus", selfieStatus)).getString("objectId");
    }

    /** The next activity home started, after dropping the ones started before. */
    private static String started(HomeActivity home, Runnable action) throws Exception {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Runs the action only after the drain above, so the class returned below was started by
        // the action.
        action.run();
        // Waits with peek, so the intent is still there for the get on the next line.
        Server.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions after showTab or a
     * click.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Home opens on its first tab; each bottom-navigation tab shows its fragment. */
    @Test
    public void opensOnFirstTabAndSwitchesTabs() throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // At start, NEAR_BY is the current tab and its fragment exists under that tag.
        assertEquals(HomeActivity.NEAR_BY, home.getCurrentTab());
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeActivity.NEAR_BY));
        // Items and tabs pair by index. Nearby comes last, so the loop leaves the first tab and
        // then returns to it.
        int[] items = {R.id.navigation_encounters, R.id.navigation_mess, R.id.navigation_live, R.id.navigation_profile, R.id.navigation_nearby};
        String[] tabs = {HomeActivity.ENCOUNTERS, HomeActivity.CONNECTIONS, HomeActivity.STREAMING, HomeActivity.MY_PROFILE, HomeActivity.NEAR_BY};
        for (int i = 0; i < items.length; i++) {
            home.bottomNav.findViewById(items[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(tabs[i], home.getCurrentTab());
            assertEquals(items[i], home.bottomNav.getSelectedItemId());
            assertNotNull(home.getSupportFragmentManager().findFragmentByTag(tabs[i]));
        }
    }

    /** With the server reachable the banner is hidden; a failing check shows it. */
    @Test
    public void connectionBannerFollowsTheAccessCheck() throws Exception {
        // The first access check against the test server succeeds and hides the banner.
        View banner = home.findViewById(R.id.no_connection_layout);
        Server.waitFor(() -> banner.getVisibility() == View.GONE);
        // Points the checker at port 9 on loopback, where the check is expected to fail.
        home.accessChecker = new AccessChecker("http://127.0.0.1:9/");
        // Running the runnable directly shows the banner at once; the lost-connection title is set
        // once the failing check returns.
        new ConnectingStateRunnable(home).run();
        assertEquals(View.VISIBLE, banner.getVisibility());
        Server.waitFor(() -> home.getString(R.string.error_network_connection_lost)
                .equals(((TextView) home.findViewById(R.id.no_connection_title)).getText().toString()));
        // The banner stays visible after the check has failed.
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /** Each tab's toolbar action opens what HomeMenuClickListener says; the connections tab's hangout action opens the hangout spots, whose action opens the sheet of active spots. */
    @Test
    public void toolbarActionOfEachTab() throws Exception {
        String[] tabs = {HomeActivity.NEAR_BY, HomeActivity.ENCOUNTERS, HomeActivity.CONNECTIONS, HomeActivity.STREAMING, HomeActivity.MY_PROFILE};
        // Tabs and activities pair by index; both the nearby and connections actions open
        // PopularityActivity.
        Class<?>[] opened = {PopularityActivity.class, LikedYouActivity.class, PopularityActivity.class, WalletActivity.class, SettingsActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            home.showTab(tabs[i]);
            idle();
            // The tab name is the failure message, so a mismatch names the tab that failed.
            assertEquals(tabs[i], opened[i].getName(), started(home, () -> home.menuView.performClick()));
        }
        JSONObject author = new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", lastUser.getString("objectId"));
        // One active spot by this user, so the sheet's list ends with exactly one row.
        Server.rest("POST", "classes/HangoutSpot", new JSONObject().put("author", author).put("author_id", lastUser.getString("objectId")).put("active", true));
        home.bottomNav.findViewById(R.id.navigation_mess).performClick();
        idle();
        // On the connections tab, the filter action switches to HANGOUT_SPOT, whose menu action
        // opens the sheet of active spots.
        home.filterView.performClick();
        idle();
        assertEquals(HomeActivity.HANGOUT_SPOT, home.getCurrentTab());
        home.menuView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView spots = sheet.findViewById(R.id.hang_rv);
        // The sheet's adapter fills in asynchronously, so the test waits for the count instead of
        // asserting it.
        Server.waitFor(() -> spots.getAdapter().getItemCount() == 1);
        // Pressing the connections item while on the hangout spots leads back to CONNECTIONS.
        home.bottomNav.findViewById(R.id.navigation_mess).performClick();
        idle();
        assertEquals(HomeActivity.CONNECTIONS, home.getCurrentTab());
    }

    /** The nearby filter sheet opens with the user's choices; confirming saves them and reloads the tab. */
    @Test
    public void filterSheetShowsAndSavesChoices() throws Exception {
        // Replaces setUp's home with a user whose gender, status and age preferences are preset,
        // so the sheet opens with them.
        home = start(new JSONObject().put("prefGender", "female").put("prefStatus", "online").put("prefMinAge", 20).put("prefMaxAge", 30), null);
        idle();
        home.filterView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((RadioButton) sheet.findViewById(R.id.radio_female)).isChecked());
        assertTrue(((RadioButton) sheet.findViewById(R.id.radio_filter_online)).isChecked());
        // The label is built from prefMinAge 20 and prefMaxAge 30.
        assertEquals("20 - 30", ((TextView) sheet.findViewById(R.id.rangeBarLabel)).getText().toString());
        // The fragment is taken before confirming and compared by identity afterwards.
        Fragment before = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        ((RadioButton) sheet.findViewById(R.id.radio_male)).performClick();
        sheet.findViewById(R.id.filter_confirm).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // Confirming closed the sheet and put a new fragment instance in frame_layout.
        assertNotSame(before, home.getSupportFragmentManager().findFragmentById(R.id.frame_layout));
        Server.waitFor(() -> "male".equals(Server.rest("GET", "users/" + lastUser.getString("objectId"), null).optString("prefGender")));
    }

    /** The profile checks at start, in order: upload prompt, pending prompt, basic-info prompt, then the profile fetch. */
    @Test
    public void profileChecksAtStart() throws Exception {
        // setUp's user has no pictures, so the upload prompt shows, and its primary action opens
        // UploadsActivity.
        Server.waitFor(() -> home.dialog != null && home.dialog.isShowing());
        assertEquals(UploadsActivity.class.getName(), started(home, () -> home.dialog.findViewById(R.id.primary_action).performClick()));

        // An unverified user with a pending selfie gets the pending prompt, whose primary action
        // opens photo verification.
        home = start(new JSONObject().put("photo_verified", false), null, "pending");
        Server.waitFor(() -> home.dialog != null && home.dialog.isShowing());
        assertEquals(VerifyPhotoActivity.class.getName(), started(home, () -> home.dialog.findViewById(R.id.primary_action).performClick()));

        // No birthday: the basic-info prompt, whose words name it, opens basic info.
        home = start(new JSONObject().put("name", "Me").put("gender", "male"), null, "approved");
        // The basic-info prompt is a snackbar, found by the Material library's snackbar_text id.
        Server.waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String basicInfo = ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        assertEquals(home.getString(R.string.basic_info_needed), basicInfo);
        assertTrue(basicInfo.contains("birthday"));
        assertEquals(BasicInfoActivity.class.getName(), started(home, () -> home.findViewById(com.google.android.material.R.id.snackbar_action).performClick()));

        // Another user, whose profile the extras ask home to open.
        JSONObject other = Server.newUser(new JSONObject().put("name", "Other"));
        JSONObject complete = new JSONObject().put("name", "Me").put("gender", "male").put("hangouts_expectations", "fun")
                .put("phone_number_full", "+15550100").put("birthday", new JSONObject().put("__type", "Date").put("iso", "1994-01-01T00:00:00.000Z"));
        JSONObject extras = new JSONObject().put("userId", other.getString("objectId")).put("userName", "Other").put("action", "PROFILE");
        // The profile is complete and the selfie approved, so no prompt shows, and home follows
        // the PROFILE action in the extras.
        HomeActivity complete_home = start(complete, extras, "approved");
        Server.waitFor(() -> {
            // The permission request at start is a started intent too: it is passed over.
            Intent next = shadowOf(complete_home).peekNextStartedActivity();
            if (next != null && next.getComponent() == null)
                shadowOf(complete_home).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        assertEquals(UserProfileActivity.class.getName(), shadowOf(complete_home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back on home, one prompt and one selfie subscription stay; a deletion of the pending selfie reaches home live and sends the user to the verify chooser. */
    @Test
    public void deletedSelfieSendsToVerifyChooser() throws Exception {
        // A pending selfie gives both the pending prompt and a live subscription on the user's
        // pictures.
        home = start(new JSONObject().put("photo_verified", false), null, "pending");
        Server.waitFor(() -> home.dialog != null && home.dialog.isShowing() && home.photoSubscription != null);
        // Waits so the subscription exists on the server before the pause.
        waitSubscribed();
        Dialog prompt = home.dialog;
        SubscriptionHandling<Picture> first = home.photoSubscription;
        boolean[] closed = {false};
        // The handler records when the first subscription is unsubscribed.
        first.handleUnsubscribe(query -> closed[0] = true);
        // Pausing and resuming the same activity must drop the old subscription, make a new one
        // and show the prompt again.
        controller.pause().resume();
        Server.waitFor(() -> closed[0] && home.photoSubscription != first && home.dialog.isShowing());
        // The earlier prompt closed, so only one prompt is left showing.
        assertFalse(prompt.isShowing());
        waitSubscribed();
        // Deleting the selfie over REST reaches home through the new subscription and opens the
        // verify chooser. The REST call's checked exception is wrapped because a Runnable cannot
        // throw it.
        assertEquals(VerifyChooserActivity.class.getName(), started(home, () -> {
            try {
                Server.rest("DELETE", "classes/Picture/" + selfieId, null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** The pending prompt stays through an update of the still-pending selfie and closes when it is approved. */
    @Test
    public void approvedSelfieClosesThePendingPrompt() throws Exception {
        home = start(new JSONObject().put("photo_verified", false), null, "pending");
        Server.waitFor(() -> home.dialog != null && home.dialog.isShowing() && home.photoSubscription != null);
        waitSubscribed();
        // An update that keeps the selfie pending, followed by a wait for delivery, must leave the
        // prompt open.
        Server.rest("PUT", "classes/Picture/" + selfieId, new JSONObject().put("fileStatus", "pending"));
        waitSubscribed();
        assertTrue(home.dialog.isShowing());
        // Approving the selfie is what closes the prompt.
        Server.rest("PUT", "classes/Picture/" + selfieId, new JSONObject().put("fileStatus", "approved"));
        Server.waitFor(() -> !home.dialog.isShowing());
    }

    /** The server makes a new live subscription in its own time: two seconds. */
    private static void waitSubscribed() throws Exception {
        // A deadline 2000 ms ahead; waitFor simply polls until the clock passes it.
        long subscribed = System.currentTimeMillis() + 2000;
        Server.waitFor(() -> System.currentTimeMillis() > subscribed);
    }

    /** Location is asked at start; the nearby hints (menu, then filter) and the encounters hint show until dismissed once. */
    @Test
    public void permissionsAndShowcaseHintsAtStart() throws Exception {
        // Home asked for permissions at start, and fine location is among them.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        idle();
        // The first nearby hint targets menuView; a tap moves it to filterView, and a second tap
        // saves the nearby flag.
        assertTrue(home.showcaseView.isShowing());
        assertSame(home.menuView, home.showcaseView.target);
        tap(home.showcaseView);
        assertSame(home.filterView, home.showcaseView.target);
        tap(home.showcaseView);
        assertTrue(home.preferences.getBoolean("IS_NEARBY_SHOWCASE_SHOWED", false));
        // The encounters tab shows its own hint, and dismissing it saves its flag.
        home.bottomNav.findViewById(R.id.navigation_encounters).performClick();
        idle();
        assertTrue(home.showcaseView.isShowing());
        tap(home.showcaseView);
        assertTrue(home.preferences.getBoolean("IS_ENCOUNTERS_SHOWCASE_SHOWED", false));
        // Back on nearby, the saved flag keeps the hint from showing again.
        home.bottomNav.findViewById(R.id.navigation_nearby).performClick();
        idle();
        assertFalse(home.showcaseView.isShowing());
    }

    /** Taps the hint; what its closing does is checked before the looper runs (a liked count may come in then). */
    private static void tap(Dialog showcase) {
        ((ViewGroup) showcase.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }
}
