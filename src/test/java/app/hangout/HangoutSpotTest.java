/*
 * Robolectric tests of the hangout-spot tab, run against a test server. setUp places three other
 * users, each with one spot, at a random place on the globe. Each test then logs in a male user
 * who prefers women within 50, opens home on the HANGOUT_SPOT tab and drives the feed, the filter
 * listeners, the spot sheet and the like and call buttons. Every user made in a run goes into
 * people, so hangouts() reads only this run's spots from the fragment's items. Server state is
 * read and changed over REST and polled with Server.waitFor, because loads finish on other
 * threads.
 */
package app.hangout;

import android.Manifest;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.HangoutSpotAdapter;
import app.chat.list.NearbyAdapter;
import app.hangout.spot.ConfirmClickListener;
import app.hangout.spot.DistanceRangeChangeListener;
import app.hangout.spot.GenderRadioListener;
import app.hangout.spot.HangoutSpotFragment;
import app.model2.HangoutSpot;
import app.ui.dialogs.FilterDialog;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import testutil.Gestures;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HangoutSpotTest {

    /** A place of its own for each run; an earlier run's place may still be in range, so only this run's people's spots count. */
    private double lat, lng;
    /**
     * ObjectIds of every user person() makes in this run, me included; hangouts() keeps a feed
     * item only if its author's id is here.
     */
    private final Set<String> people = new HashSet<>();
    /**
     * me is set by logIn and ann by setUp; the invite test uses Ann's objectId as the expected
     * recipient.
     */
    private JSONObject me, ann;

    /**
     * A Parse GeoPoint dLat degrees north of this run's place, at the same longitude. One degree
     * of latitude is about 111 km, so 0.01 is about 1.1 km and -10 is about 1110 km south.
     */
    private JSONObject point(double dLat) throws Exception {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", lat + dLat).put("longitude", lng);
    }

    /**
     * Builds a full profile on top of extra, which is changed in place; a key in extra that the
     * profile also sets is overwritten by the profile's value. The new user's objectId is recorded
     * in people.
     */
    private JSONObject person(String name, String gender, double dLat, JSONObject extra) throws Exception {
        JSONObject f = extra == null ? new JSONObject() : extra;
        // The uid is a random int below 1000000; the age, birthday, avatar, verified flag and
        // hangouts are the same for everyone.
        f.put("name", name).put("first_name", name).put("gender", gender).put("age", 25).put("uid", new Random().nextInt(1000000))
                .put("birthday", new JSONObject().put("__type", "Date").put("iso", "1999-01-01T00:00:00.000Z"))
                .put("avatar", new JSONObject().put("__type", "File").put("name", "a.jpg").put("url", Server.URL + "files/brametix/a.jpg"))
                .put("photo_verified", true).put("hasGeopoint", true).put("geopoint", point(dLat))
                .put("hangouts", new JSONArray().put("coffee").put("cinema")).put("blockedUsers", new JSONArray());
        // The returned JSON is the created user, and its objectId is what the spots, queries and
        // REST updates refer to.
        JSONObject user = Server.newUser(f);
        people.add(user.getString("objectId"));
        return user;
    }

    /**
     * Posts one active spot for author. It sets both the author_id string and an author pointer,
     * because the queries in these tests filter on author_id.
     */
    private static void spot(JSONObject author, String hangout) throws Exception {
        // The empty arrays: on PostgreSQL a "not contained in" never matches an unset field.
        Server.rest("POST", "classes/HangoutSpot", new JSONObject().put("hangout", hangout).put("active", true)
                .put("likers_id", new JSONArray()).put("no_likers_id", new JSONArray())
                .put("author_id", author.getString("objectId"))
                .put("author", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", author.getString("objectId"))));
    }

    /**
     * Runs a Parse REST query with the where object URL-encoded into the query string, and returns
     * the results array, which is empty when nothing matches.
     */
    private static JSONArray query(String className, JSONObject where) throws Exception {
        return Server.rest("GET", "classes/" + className + "?where=" + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
    }

    @Before
    public void setUp() throws Exception {
        Server.up();
        Random random = new Random();
        // Latitude lies in [-60, 60) and longitude in [-170, 170), so the later +3 and -10 degree
        // offsets still give valid latitudes, at worst about 63 or -70.
        lat = -60 + random.nextDouble() * 120;
        lng = -170 + random.nextDouble() * 340;
        // Only Ann can match: she is female, about 1.1 km north and has a coffee spot. Bob fails
        // the gender preference and Fay the distance.
        ann = person("Ann", "female", 0.01, null);
        spot(ann, "coffee");
        spot(person("Bob", "male", 0.01, null), "bar");        // another gender
        spot(person("Fay", "female", 3.0, null), "cinema");    // about 330 km
    }

    private void logIn(JSONObject extra) throws Exception {
        // Every test user wants women within 50. The keys are put into the caller's extra, which
        // person() then fills with the profile.
        JSONObject f = (extra == null ? new JSONObject() : extra).put("distanceFilter", 50).put("prefGender", "female");
        // Me stands exactly at the run's place (offset 0), so the offsets in setUp are also
        // distances from me.
        me = person("Me", "male", 0, f);
        Server.logIn(me);
    }

    /** Home on the hangout-spot tab; returns the tab's fragment once its first load is shown. */
    private HangoutSpotFragment openSpots() throws Exception {
        // Started as restored (an empty saved state), home opens no tab of its own before this one.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup(new android.os.Bundle()).get();
        // showTab only queues the fragment transaction; idling the main looper commits it, so the
        // tag lookup below can find the fragment.
        home.showTab(HomeActivity.HANGOUT_SPOT);
        shadowOf(Looper.getMainLooper()).idle();
        HangoutSpotFragment fragment = (HangoutSpotFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.HANGOUT_SPOT);
        // The first load ends with loadingLayout hidden, and callers read items and views only
        // after that.
        Server.waitFor(() -> fragment.loadingLayout.getVisibility() == View.GONE);
        return fragment;
    }

    /**
     * RecyclerView makes view holders only during layout. The raw ints work as measure specs whose
     * mode bits are zero (UNSPECIFIED), sized like a 1080 by 1920 screen.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * The holder of the feed's first row, cast to the spot row type; it is null if the feed has no
     * rows.
     */
    private static NearbyAdapter.NearbySpotViewHolder firstSpot(HangoutSpotFragment fragment) {
        return (NearbyAdapter.NearbySpotViewHolder) laidOut(fragment.feedView).findViewHolderForAdapterPosition(0);
    }

    /**
     * Gives the hangout names of this run's spots in feed order, so stale spots left near the same
     * place by earlier runs do not affect equality checks.
     */
    private List<String> hangouts(HangoutSpotFragment fragment) {
        List<String> names = new ArrayList<>();
        for (Object item : fragment.items)
            if (people.contains(((HangoutSpot) item).getAuthor().getObjectId())) names.add(((HangoutSpot) item).getHangout());
        return names;
    }

    /** The spots of nearby users matching the filters; refresh reloads; none in range shows the empty state. */
    @Test
    public void feedShowsMatchingSpots() throws Exception {
        logIn(null);
        HangoutSpotFragment fragment = openSpots();
        // Of the three spots, only Ann's coffee spot passes both the gender and the distance
        // preference.
        assertEquals(List.of("coffee"), hangouts(fragment));
        assertEquals(View.VISIBLE, fragment.feedView.getVisibility());
        assertTrue(firstSpot(fragment).nameAge.getText().toString().startsWith("Ann"));
        // After pull-to-refresh, the same single result shows that the reload neither duplicates
        // nor drops the spot.
        Gestures.pullToRefresh(fragment.swipeRefresh);
        Server.waitFor(() -> fragment.loadingLayout.getVisibility() == View.GONE);
        assertEquals(List.of("coffee"), hangouts(fragment));

        // Moves me 10 degrees south, about 1110 km, out of range of every spot; fetch loads the
        // new geopoint into the fragment's user before the refresh reads it.
        Server.rest("PUT", "users/" + me.getString("objectId"), new JSONObject().put("geopoint", point(-10)));
        fragment.currentUser.fetch();
        Gestures.pullToRefresh(fragment.swipeRefresh);
        // With nothing in range, the empty view shows and its title is the no-spot string.
        Server.waitFor(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(fragment.getString(R.string.no_hangout_spot_near), fragment.titleText.getText().toString());
    }

    /** The filter sheet's gender and distance narrow the feed; confirming saves them and reloads. */
    @Test
    public void filtersNarrowAndAreSaved() throws Exception {
        logIn(null);
        HangoutSpotFragment fragment = openSpots();
        HomeActivity home = (HomeActivity) fragment.getActivity();
        fragment.loadingDialog = new FilterDialog(home);
        // The listeners are called directly rather than through the sheet; choosing male leaves
        // only Bob's bar spot as a match.
        new GenderRadioListener(fragment.currentUser).onCheckedChanged(null, R.id.radio_male);
        // Sets both ends of the distance range to 400. Fay, about 330 km away, would now be in
        // range, but she is female, so she still drops out.
        new DistanceRangeChangeListener(fragment, new TextView(home), fragment.currentUser).onRangeChanged(null, 400f, 400f, true);
        new ConfirmClickListener(fragment, fragment.currentUser, home).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming replaces the tab's fragment, so the new one is looked up in frame_layout
        // instead of reusing the old reference.
        HangoutSpotFragment reloaded = (HangoutSpotFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        Server.waitFor(() -> hangouts(reloaded).equals(List.of("bar")));
        // Both preferences are read back from the server, and the wait ends only when prefGender
        // is male and distanceFilter is 400.
        Server.waitFor(() -> "male".equals(Server.rest("GET", "users/" + me.getString("objectId"), null).optString("prefGender"))
                && Server.rest("GET", "users/" + me.getString("objectId"), null).optInt("distanceFilter") == 400);
    }

    /** A spot is posted from the spot sheet; removing it from the user's spots marks it inactive. */
    @Test
    public void postAndRemoveSpot() throws Exception {
        logIn(null);
        HangoutSpotFragment fragment = openSpots();
        fragment.newHangoutButton.performClick();
        // The button opens the spot sheet, which is picked up as the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Clicks the sheet's second hangout, which the assertion below expects to be cinema, then
        // next posts the spot.
        laidOut((RecyclerView) sheet.findViewById(R.id.hang_rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        sheet.findViewById(R.id.next).performClick();
        // Matches only me's active spots, so the spots of Ann, Bob and Fay never count.
        JSONObject mine = new JSONObject().put("author_id", me.getString("objectId")).put("active", true);
        Server.waitFor(() -> query("HangoutSpot", mine).length() == 1);
        assertEquals("cinema", query("HangoutSpot", mine).getJSONObject(0).getString("hangout"));

        // Fetched through the SDK query and copied into an ArrayList, because the delete button
        // removes the row from this same list.
        List<HangoutSpot> spots = new ArrayList<>(HangoutSpot.createQuery().whereEqualTo("author_id", me.getString("objectId")).find());
        HangoutSpotAdapter adapter = new HangoutSpotAdapter(fragment, spots);
        // A holder made with a plain FrameLayout parent and view type 0, then bound to position 0,
        // the spot just posted.
        HangoutSpotAdapter.SpotViewHolder row = adapter.onCreateViewHolder(new FrameLayout(fragment.getActivity()), 0);
        adapter.onBindViewHolder(row, 0);
        // Deleting empties the local list at once; on the server the spot becomes inactive, so the
        // active-only query drops to zero.
        row.deleteButton.performClick();
        assertTrue(spots.isEmpty());
        Server.waitFor(() -> query("HangoutSpot", mine).length() == 0);
    }

    /** A premium user's invite is saved as a hangout invitation; others get the premium-or-ad sheet, which a watched ad closes for the payment screen. */
    @Test
    public void inviteFromSpot() throws Exception {
        logIn(null);
        HangoutSpotFragment fragment = openSpots();
        // Me has no premium, so liking Ann's spot opens the ad dialog, with the credit layout
        // showing.
        firstSpot(fragment).likeButton.performClick();
        assertTrue(fragment.adDialog.isShowing());
        assertEquals(View.VISIBLE, fragment.adDialog.findViewById(R.id.credit_lyt).getVisibility());
        // Arranges for the next rewarded ad to grant a reward of 1. After the ads button and a
        // looper idle, the dialog is closed and the payment screen has been started.
        RewardedAd.earnNextReward(1);
        fragment.adDialog.findViewById(R.id.btn_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.adDialog.isShowing());
        assertEquals("com.brametix.app.home.payments.PaymentsActivity",
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // Premium is set to a date far in the future, and fetch loads it into the fragment's user
        // before the second like.
        Server.rest("PUT", "users/" + me.getString("objectId"), new JSONObject()
                .put("premium", new JSONObject().put("__type", "Date").put("iso", "2100-01-01T00:00:00.000Z")));
        fragment.currentUser.fetch();
        firstSpot(fragment).likeButton.performClick();
        JSONObject invite = new JSONObject().put("fromUserId", me.getString("objectId")).put("toUserId", ann.getString("objectId"));
        Server.waitFor(() -> query("Message", invite).length() == 1);
        assertEquals("HANGOUT", query("Message", invite).getJSONObject(0).getString("messageType"));
        Server.waitFor(() -> query("Connections", invite.put("type", "HANGOUT")).length() == 1);
    }

    /** A call from a spot: denial alerts; without premium the ad dialog, and a rewarded ad starts the call. */
    @Test
    public void callFromSpotAfterRewardedAd() throws Exception {
        logIn(null);
        HangoutSpotFragment fragment = openSpots();
        // The three permissions a call asks for, in the order the denial below answers them.
        String[] call = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The dislike button starts a call, which first requests these permissions from the
        // activity.
        firstSpot(fragment).dislikeButton.performClick();
        // The system's answer (denied) comes to the activity that asked.
        HomeActivity home = (HomeActivity) fragment.requireActivity();
        // -1 is PackageManager.PERMISSION_DENIED, sent for each of the three permissions.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, call, new int[]{-1, -1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        // After a denial only the alert shows; no ad dialog was ever made.
        assertTrue(fragment.adDialog == null);
        assertEquals(fragment.getString(R.string.msg_permission_required), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With every permission granted, the second press reaches the premium check, and me has
        // none, so the ad dialog shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(call);
        firstSpot(fragment).dislikeButton.performClick();
        assertTrue(fragment.adDialog.isShowing());
        RewardedAd.earnNextReward(1);
        fragment.adDialog.findViewById(R.id.btn_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.adDialog.isShowing());
        assertEquals("com.brametix.app.home.calls.VoiceCallActivity",
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // Waits until the saved ads_credit is 0. The default of -1 keeps the wait going while the
        // field is missing.
        Server.waitFor(() -> Server.rest("GET", "users/" + me.getString("objectId"), null).optInt("ads_credit", -1) == 0);
    }

    /** Without a location the feed asks for it, saves the device's and then shows the spots. */
    @Test
    public void withoutLocationTheDevicesIsUsed() throws Exception {
        // prefLocationType is true, and the Parse __op Delete removes the stored geopoint, so me
        // has no saved location.
        logIn(new JSONObject().put("prefLocationType", true));
        Server.rest("PUT", "users/" + me.getString("objectId"), new JSONObject().put("geopoint", new JSONObject().put("__op", "Delete")));
        // Both location permissions are granted, so the app can read the device's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The device reports the run's place itself, so once that place is saved, Ann's spot 0.01
        // degrees north is in range.
        shadowOf(manager).simulateLocation(fix);
        HangoutSpotFragment fragment = openSpots();
        // Waits for the spots rather than for loadingLayout, because the device location arrives
        // after the first load.
        Server.waitFor(() -> hangouts(fragment).equals(List.of("coffee")));
    }
}
