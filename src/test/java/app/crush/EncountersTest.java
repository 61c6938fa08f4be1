/*
 * Robolectric tests for the encounters features against a backend server. They cover swiping cards
 * with like and dislike, the filter sheet, mutual matches, the liked-you list locked behind a
 * reward, sending a paid crush gift, the hangout attraction button and saving a location fix.
 * setUp picks a random spot, and person places each test's users just east of it, so users from
 * other runs are out of range. Each test seeds users and rows over REST, logs one in, builds the
 * screen under test, drives its views, and waits until fragments or server rows reach the expected
 * state.
 */
package app.crush;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import app.crush.listeners.AgeRangeListener;
import app.crush.listeners.ChatFragment;
import app.crush.listeners.CloseDialogClickListener;
import app.crush.listeners.GenderCheckedListener;
import app.model2.AppUser;
import app.model2.Gift;
import app.ui.dialogs.FilterDialog;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.connections.ChatActivity;
import com.brametix.app.home.encounters.CrushActivity;
import com.brametix.app.home.encounters.HangoutAttractionActivity;
import com.brametix.app.home.encounters.LikedYouActivity;
import com.brametix.app.home.encounters.MutualAttractionActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.profile.UserProfileActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import androidx.recyclerview.widget.RecyclerView;

import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EncountersTest {
    /**
     * Chosen anew before each test; person places users near it and the location test reports it
     * as the device's fix.
     */
    private double lat, lon;

    @Before
    public void setUp() throws Exception {
        Server.up();
        // A spot of their own for each test's users, so users of other runs stay out of range.
        Random random = new Random();
        // Latitude falls in [-60, 60) and longitude in [-170, 170); for example, nextDouble()
        // returning 0.5 gives 0 for both.
        lat = -60 + random.nextDouble() * 120;
        lon = -170 + random.nextDouble() * 340;
    }

    /**
     * Parse REST file JSON pointing at the named file under the server's files URL.
     */
    private static JSONObject file(String name) throws Exception {
        return new JSONObject().put("__type", "File").put("name", name).put("url", Server.URL + "files/brametix/" + name);
    }

    /** A verified user near the spot with a photo, the given gender and age. */
    private JSONObject person(String name, String gender, int age, JSONObject more) throws Exception {
        // When more is given, that same object is filled in and sent, so the caller's JSON gains
        // these fields too.
        JSONObject fields = more == null ? new JSONObject() : more;
        // The birthday year is derived from the age and sent as a Parse Date. The geopoint sits
        // 0.01 degrees of longitude east of the test's spot, so all of a test's users are
        // together.
        fields.put("name", name).put("first_name", name).put("gender", gender).put("age", age)
                .put("birthday", new JSONObject().put("__type", "Date").put("iso", (2024 - age) + "-01-01T00:00:00.000Z"))
                .put("photo_verified", true).put("avatar", file("a.jpg")).put("hasGeopoint", true)
                // The encounters query names these fields; parse-server finds nothing while its schema lacks one.
                .put("blockedUsers", new JSONArray()).put("privacyAlmostInvisible", false).put("activationStatus", false).put("privacyAccountDisabled", false)
                .put("geopoint", new JSONObject().put("__type", "GeoPoint").put("latitude", lat).put("longitude", lon + 0.01));
        // Returns the created user's JSON, including its objectId, as logIn, pointer and
        // encounters use it.
        return Server.newUser(fields);
    }

    /**
     * Only objectId is read, so a JSON holding nothing but an objectId is enough.
     */
    private static JSONObject pointer(JSONObject user) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", user.getString("objectId"));
    }

    /** Puts a picture of the avatar, an approved and a pending one in the user's "avatars" relation. */
    private static void photos(JSONObject user) throws Exception {
        // Three Picture rows: the avatar's file (approved), one named after the user's objectId
        // (approved) and a pending one. The card test expects the pager to show only the one named
        // after the id.
        JSONArray pictures = new JSONArray();
        for (String[] picture : new String[][]{{"a.jpg", "approved"}, {user.getString("objectId") + ".jpg", "approved"}, {"p.jpg", "pending"}})
            pictures.put(new JSONObject().put("__type", "Pointer").put("className", "Picture").put("objectId", Server.rest("POST", "classes/Picture",
                    new JSONObject().put("file", file(picture[0])).put("fileStatus", picture[1])).getString("objectId")));
        // A single AddRelation operation links all three pictures into the user's avatars
        // relation.
        Server.rest("PUT", "users/" + user.getString("objectId"), new JSONObject().put("avatars", new JSONObject().put("__op", "AddRelation").put("objects", pictures)));
    }

    private static JSONArray encounters(JSONObject from, JSONObject to) throws Exception {
        // Finds Encounters rows from one user to the other by their pointers; returns an empty
        // array when there are none.
        String where = new JSONObject().put("from_user", pointer(from)).put("to_user", pointer(to)).toString();
        return Server.rest("GET", "classes/Encounters?where=" + URLEncoder.encode(where, "UTF-8"), null).getJSONArray("results");
    }

    /**
     * A YES like stored as not yet seen, so the liker has already liked the other user before the
     * app opens.
     */
    private static void like(JSONObject from, JSONObject to) throws Exception {
        Server.rest("POST", "classes/Encounters", new JSONObject().put("from_user", pointer(from)).put("to_user", pointer(to))
                .put("liked", "YES").put("seen", false));
    }

    /**
     * Kept so a test can pause, stop and destroy the home activity itself.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity encountersTab() throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Idling the main looper runs the tab's fragment transaction, so currentFragment is set
        // when this returns.
        home.showTab(HomeActivity.ENCOUNTERS);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    private static ChatFragment fragment(HomeActivity home) {
        return (ChatFragment) home.currentFragment;
    }

    /**
     * Names in the order of fragment.people.
     */
    private static List<String> names(ChatFragment fragment) {
        List<String> names = new ArrayList<>();
        for (AppUser user : fragment.people)
            names.add(user.getString("name"));
        return names;
    }

    /** The top card's view (the last child: drawn in front). */
    private static View topCard(ChatFragment fragment) {
        RecyclerView stack = fragment.cardStackView;
        // An exact 1080x1920 measure and layout lets the stack create its child views; without it
        // getChildAt finds none.
        stack.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        stack.layout(0, 0, 1080, 1920);
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    @Test
    public void cardsLikeDislikeAndFilters() throws Exception {
        // Preferring both genders within distance 20 lets all four others qualify.
        JSONObject me = person("Me", "male", 30, new JSONObject().put("prefGender", "both").put("distanceFilter", 20));
        for (JSONObject other : new JSONObject[]{person("Ann", "female", 25, null), person("Bob", "male", 40, null),
                person("Cid", "male", 28, null), person("Dee", "female", 45, null)})
            photos(other);
        Server.logIn(me);

        HomeActivity home = encountersTab();
        ChatFragment fragment = fragment(home);
        // Waits for four people and a visible content layout.
        Server.waitFor(() -> fragment.people.size() == 4 && fragment.contentLayout.getVisibility() == View.VISIBLE);

        // Captured before swiping, since the top position moves with each swipe.
        AppUser first = fragment.people.get(0), second = fragment.people.get(1);
        // The top card's label starts with "name, ", followed by the age.
        assertTrue(((TextView) topCard(fragment).findViewById(R.id.nameAndAge)).getText().toString().startsWith(first.getString("name") + ", "));
        // The pager holds the top card's approved photos other than its avatar.
        Server.waitFor(() -> fragment.pager.getAdapter().getItemCount() == 1 && fragment.pictures.get(0).getFile().getUrl().endsWith(first.getObjectId() + ".jpg"));
        // Liking advances the top position to 1 at once; the pager then reloads for the second
        // user.
        topCard(fragment).findViewById(R.id.likeBtn).performClick();
        assertEquals(1, fragment.layoutManager.state.topPosition);
        Server.waitFor(() -> fragment.pictures.size() == 1 && fragment.pictures.get(0).getFile().getUrl().endsWith(second.getObjectId() + ".jpg"));
        topCard(fragment).findViewById(R.id.dislikeBtn).performClick();
        // A JSON with only the objectId is enough for pointer() inside encounters().
        JSONObject meObj = new JSONObject().put("objectId", me.getString("objectId"));
        // One row each: YES for the liked first user, NO for the disliked second.
        Server.waitFor(() -> encounters(meObj, new JSONObject().put("objectId", first.getObjectId())).length() == 1
                && encounters(meObj, new JSONObject().put("objectId", second.getObjectId())).length() == 1);
        assertEquals("YES", encounters(meObj, new JSONObject().put("objectId", first.getObjectId())).getJSONObject(0).getString("liked"));
        assertEquals("NO", encounters(meObj, new JSONObject().put("objectId", second.getObjectId())).getJSONObject(0).getString("liked"));

        // The filter sheet's listeners narrow the rest to the one user of that gender and age.
        AppUser left = fragment.people.get(2);
        // The user object whose preferences the filter listeners change.
        AppUser user = fragment.currentUser;
        // All three dialog fields point at one FilterDialog before the listeners run.
        fragment.dialog = fragment.cancelDialog = fragment.filterDialog = new FilterDialog(home);
        // The radio id is chosen from the third person's gender; the group argument is null.
        new GenderCheckedListener(user).onCheckedChanged(null, left.getString("gender").equals("male") ? R.id.radio_male : R.id.radio_female);
        // Minimum and maximum are both that person's age. The four ages 25, 40, 28 and 45 are all
        // different, so exactly one user fits.
        new AgeRangeListener(fragment, new TextView(home), user).onRangeChanged(null, left.getInt("age"), left.getInt("age"), false);
        new CloseDialogClickListener(fragment, user, home).onClick(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Closing the sheet puts a new ChatFragment in the frame, so it is looked up again rather
        // than reusing the old reference.
        ChatFragment filtered = (ChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        Server.waitFor(() -> filtered.people.size() == 1 && filtered.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(left.getString("name"), names(filtered).get(0));
    }

    @Test
    public void likeBackIsAMatch() throws Exception {
        // Eve liked me before the app opens, so liking her back completes a match.
        JSONObject me = person("Me", "male", 30, new JSONObject().put("prefGender", "female").put("distanceFilter", 20));
        JSONObject eve = person("Eve", "female", 26, null);
        like(eve, me);
        Server.logIn(me);

        HomeActivity home = encountersTab();
        ChatFragment fragment = fragment(home);
        Server.waitFor(() -> fragment.people.size() == 1 && fragment.contentLayout.getVisibility() == View.VISIBLE);
        topCard(fragment).findViewById(R.id.likeBtn).performClick();
        // The home screen's own location permission request may come first: skipped.
        Intent[] started = new Intent[1];
        // Each poll takes one started intent; one without a component is dropped and the next poll
        // takes the following one.
        Server.waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null && started[0].getComponent() != null);
        Intent match = started[0];
        assertEquals(MutualAttractionActivity.class.getName(), match.getComponent().getClassName());

        // Built from the started intent itself, so the screen gets the extras the fragment put in
        // it.
        MutualAttractionActivity screen = Robolectric.buildActivity(MutualAttractionActivity.class, match).setup().get();
        assertEquals(eve.getString("objectId"), screen.otherUser.getObjectId());
        // Both the info button and the other user's image open the profile; smile opens the chat
        // with Eve; close finishes the screen.
        screen.findViewById(R.id.matchScreen_info).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.matchScreen_otherUserImage).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.matchScreen_sendSmile).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(eve.getString("objectId"), ((AppUser) chat.getParcelableExtra("userObject")).getObjectId());
        screen.findViewById(R.id.matchScreen_close).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A like back that comes in after the screen is gone still marks the like seen. */
    @Test
    public void matchAfterTheScreenIsGoneIsMarkedSeen() throws Exception {
        JSONObject me = person("Me", "male", 30, new JSONObject().put("prefGender", "female").put("distanceFilter", 20));
        JSONObject eve = person("Eve", "female", 26, null);
        like(eve, me);
        Server.logIn(me);

        ChatFragment fragment = fragment(encountersTab());
        Server.waitFor(() -> fragment.people.size() == 1 && fragment.contentLayout.getVisibility() == View.VISIBLE);
        topCard(fragment).findViewById(R.id.likeBtn).performClick();
        // The home activity is destroyed right after the like, before the result comes back.
        controller.pause().stop().destroy();
        // The passing condition is my row to Eve existing with seen set to true.
        Server.waitFor(() -> encounters(me, eve).length() == 1 && encounters(me, eve).getJSONObject(0).optBoolean("seen"));
    }

    @Test
    public void likedYouUnlocksOnlyAfterAReward() throws Exception {
        JSONObject me = person("Me", "male", 30, null);
        JSONObject fay = person("Fay", "female", 27, null);
        like(fay, me);
        Server.logIn(me);

        // Loads the likes aimed at the current user; Fay's like is the only one.
        LikedYouActivity liked = Robolectric.buildActivity(LikedYouActivity.class).setup().get();
        Server.waitFor(() -> liked.likes.size() == 1);
        RecyclerView list = liked.findViewById(R.id.rvChat);
        // Measuring with 0 means unspecified size, so the list lays out its rows for inspection.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, liked.likeButton.getVisibility());
        // While locked, the row shows an empty name.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.nameAndAge)).getText().toString());

        liked.likeButton.performClick();
        // No reward is arranged yet, so the ads button leaves the ads credit at 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ads).performClick();
        assertEquals(0, liked.currentUser.getAdsCredit());
        list.getChildAt(0).findViewById(R.id.likeBtn).performClick();
        // The row's like button also offers the dialog; its credit button opens PaymentsActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_credit).performClick();
        assertEquals(PaymentsActivity.class.getName(), shadowOf(liked).getNextStartedActivity().getComponent().getClassName());

        // With a reward of 1 arranged, the ads button raises the ads credit to 1 and unlocks the
        // list.
        RewardedAd.earnNextReward(1);
        liked.likeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ads).performClick();
        assertEquals(1, liked.currentUser.getAdsCredit());
        // Measured and laid out again inside the wait, because the row is rebound only after the
        // unlock.
        Server.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == 1 && ((TextView) list.getChildAt(0).findViewById(R.id.nameAndAge)).getText().toString().startsWith("Fay");
        });
    }

    private JSONObject gift() throws Exception {
        // The gift's animation: an empty Lottie composition, stored on the server.
        JSONObject animation = Server.rest("POST", "files/gift.json", new JSONObject().put("v", "5.5.2").put("fr", 30)
                .put("ip", 0).put("op", 30).put("w", 100).put("h", 100).put("layers", new JSONArray()));
        // The gift costs 200 credits; its file points at the uploaded animation by the name and
        // url the upload returned.
        return Server.rest("POST", "classes/Gift", new JSONObject().put("credits", 200)
                .put("file", new JSONObject().put("__type", "File").put("name", animation.getString("name")).put("url", animation.getString("url"))));
    }

    private static CrushActivity crush(JSONObject to, JSONObject gift) throws Exception {
        // Fetches the recipient and the gift, passed as the "User" and "Gift" extras the crush
        // screen reads.
        AppUser user = ParseQuery.getQuery(AppUser.class).get(to.getString("objectId"));
        Gift g = ParseObject.createWithoutData(Gift.class, gift.getString("objectId"));
        g.fetch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrushActivity.class).putExtra("User", user).putExtra("Gift", g);
        return Robolectric.buildActivity(CrushActivity.class, intent).setup().get();
    }

    @Test
    public void crushSendsTheGiftOrOpensCredits() throws Exception {
        // Starting with 250 credits covers one 200-credit gift.
        JSONObject me = person("Me", "male", 30, new JSONObject().put("credit", 250));
        JSONObject gia = person("Gia", "female", 29, null);
        Server.logIn(me);
        JSONObject gift = gift();

        CrushActivity activity = crush(gia, gift);
        ((EditText) activity.findViewById(R.id.text)).setText("For you");
        // Next, then the dialog's credit button, sends the gift paid for with credits.
        activity.findViewById(R.id.next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_credit).performClick();
        // Matches CRUSH messages sent to Gia.
        String where = new JSONObject().put("toUser", pointer(gia)).put("messageType", "CRUSH").toString();
        Server.waitFor(() -> Server.rest("GET", "classes/Message?where=" + URLEncoder.encode(where, "UTF-8"), null).getJSONArray("results").length() == 1);
        assertEquals("For you", Server.rest("GET", "classes/Message?where=" + URLEncoder.encode(where, "UTF-8"), null)
                .getJSONArray("results").getJSONObject(0).getString("message"));
        // Sending also records one Encounters row from me to Gia, and then the screen finishes.
        assertEquals(1, encounters(me, gia).length());
        Server.waitFor(activity::isFinishing);

        // 50 credits left: not enough for another.
        CrushActivity again = crush(gia, gift);
        ((EditText) again.findViewById(R.id.text)).setText("Again");
        // With 50 credits left, below the gift's 200, the credit button opens PaymentsActivity
        // instead, with PAYMENT_TYPE ENCOUNTERS_CRUSH.
        again.findViewById(R.id.next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_credit).performClick();
        Intent payments = shadowOf(again).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), payments.getComponent().getClassName());
        assertEquals("ENCOUNTERS_CRUSH", payments.getStringExtra("PAYMENT_TYPE"));
    }

    @Test
    public void hangoutAttractionButtonFollowsTheMessages() throws Exception {
        JSONObject me = person("Me", "male", 30, null);
        JSONObject hal = person("Hal", "female", 31, null);
        JSONObject ivy = person("Ivy", "female", 32, null);
        // Only Ivy has a MESSAGE connection with me; Hal has none.
        Server.rest("POST", "classes/Connections", new JSONObject().put("type", "MESSAGE").put("fromUser", pointer(ivy)).put("toUser", pointer(me)));
        Server.logIn(me);

        for (JSONObject other : new JSONObject[]{hal, ivy}) {
            AppUser user = ParseQuery.getQuery(AppUser.class).get(other.getString("objectId"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutAttractionActivity.class).putExtra("user_object", user);
            HangoutAttractionActivity screen = Robolectric.buildActivity(HangoutAttractionActivity.class, intent).setup().get();
            // The listener is attached only after loading, so the test waits before tapping.
            Server.waitFor(() -> screen.sendSmileButton.hasOnClickListeners());
            screen.sendSmileButton.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The button opens the chat for Hal, who has no message connection, and the profile
            // for Ivy, who has one.
            assertEquals(other == hal ? ChatActivity.class.getName() : UserProfileActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Location off and not allowed: the settings dialog turns it on, the permission prompt allows it, the fix is saved. */
    @Test
    public void locationFixIsSavedToTheUser() throws Exception {
        // A user with no geopoint, so the fix below is the first one saved.
        JSONObject me = Server.newUser(new JSONObject().put("name", "Nomad").put("gender", "male"));
        Server.logIn(me);
        Context app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers off makes the home activity ask to turn location on. The last known GPS
        // fix is at the test's spot, stamped with the current time.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        HomeActivity home = encountersTab();
        // The settings dialog, started on the activity, comes back with location on.
        int settings = shadowOf(home).getLastIntentSenderRequest().requestCode;
        // GPS is turned on before the result is reported as RESULT_OK.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(home).callOnActivityResult(settings, android.app.Activity.RESULT_OK, null);
        // The system's permission prompt, answered "allow", comes back to the activity.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED; two results are given for the requested
        // permissions.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        // The fix is saved asynchronously; its latitude must match within 1e-6, and hasGeopoint
        // must be set.
        Server.waitFor(() -> Server.rest("GET", "users/" + me.getString("objectId"), null).has("geopoint"));
        JSONObject saved = Server.rest("GET", "users/" + me.getString("objectId"), null);
        assertEquals(lat, saved.getJSONObject("geopoint").getDouble("latitude"), 1e-6);
        assertTrue(saved.getBoolean("hasGeopoint"));
    }
}
