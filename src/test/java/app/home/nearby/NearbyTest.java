/*
 * Tests the nearby tab and its location screens against the test server. setUp picks a random
 * point for each run and seeds three users north of it at growing distances. logIn creates the
 * current user with a distance filter of 50 at a chosen latitude offset, and openNearby goes from
 * the splash screen to the loaded nearby fragment. The tests then check the list, the empty, error
 * and permission states, filters, device and manual location, card taps and the spotlight.
 * Simulated locations go through the shadow LocationManager and keep the run's longitude.
 */
package app.home.nearby;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.PeopleNearbyAdapter;
import app.chat.list.SpotlightAdapter;
import app.home.nearby.location.AgeRangeListener;
import app.home.nearby.location.GenderListener;
import app.home.nearby.location.NearbyFragment;
import app.home.nearby.location.NearbyUsersCallback;
import app.home.nearby.location.NearbyUsersFragment;
import app.model2.AppUser;
import app.ui.dialogs.FilterDialog;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.nearby.ManualLocationActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import testutil.Gestures;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    /** A place of its own for each run, so users of earlier runs are never in range. */
    private double lat, lng;
    /**
     * me is set by logIn; near and mid are kept so tests can edit them, while the far user needs
     * no reference.
     */
    private JSONObject me, near, mid;

    /**
     * Builds a GeoPoint value in the Parse REST JSON form.
     */
    private static JSONObject point(double lat, double lng) throws Exception {
        return new JSONObject().put("__type", "GeoPoint").put("latitude", lat).put("longitude", lng);
    }

    /**
     * Creates a server user with the fields the nearby list reads, dLat degrees north of the run's
     * place on the same longitude. When extra is given, that same object is filled and sent, so a
     * caller's own fields go along. The birthday year is 2024 minus age, so it agrees with the age
     * field.
     */
    private JSONObject person(String name, String gender, int age, double dLat, JSONObject extra) throws Exception {
        JSONObject f = extra == null ? new JSONObject() : extra;
        f.put("name", name).put("first_name", name).put("gender", gender).put("age", age)
                .put("birthday", new JSONObject().put("__type", "Date").put("iso", (2024 - age) + "-01-01T00:00:00.000Z"))
                .put("avatar", new JSONObject().put("__type", "File").put("name", "a.jpg").put("url", Server.URL + "files/brametix/a.jpg"))
                .put("photo_verified", true).put("blockedUsers", new JSONArray()).put("hasGeopoint", true).put("geopoint", point(lat + dLat, lng))
                .put("hangouts", new JSONArray().put("coffee")).put("house_rules", true)
                .put("photo_verified_file", new JSONObject().put("__type", "File").put("name", "v.jpg").put("url", Server.URL + "files/brametix/v.jpg"));
        return Server.newUser(f);
    }

    @Before
    public void setUp() throws Exception {
        Server.up();
        Random random = new Random();
        // Latitude is drawn from [-60, 60) and longitude from [-170, 170), so offsets of up to 3
        // degrees north stay valid coordinates.
        lat = -60 + random.nextDouble() * 120;
        lng = -170 + random.nextDouble() * 340;
        // With logIn's distance filter of 50, Near and Mid are expected in the list and Far is
        // not.
        near = person("Near", "female", 25, 0.01, null);      // about 1 km
        mid = person("Mid", "male", 40, 0.2, null);          // about 22 km
        person("Far", "female", 30, 3.0, null);              // about 330 km
    }

    /** The current user, at the run's place unless extra says otherwise. */
    private void logIn(double dLat, JSONObject extra) throws Exception {
        // The current user's preferences are set at creation: distance filter 50, both genders,
        // all statuses.
        JSONObject f = (extra == null ? new JSONObject() : extra).put("distanceFilter", 50).put("prefGender", "both").put("prefStatus", "all");
        // A dLat of 0 places the user at the run's point; -10 places them about 1100 km south, out
        // of every seeded user's range.
        me = person("Me", "male", 30, dLat, f);
        Server.logIn(me);
    }

    /** From the launcher to home; returns the nearby tab's fragment once its first load is shown. */
    private NearbyFragment openNearby() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The test waits until the splash screen has started its next activity, and HomeActivity
        // is then built from that very intent.
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Idling the main looper runs the pending fragment transactions, so the fragment can be
        // found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        NearbyFragment fragment = (NearbyFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.NEAR_BY);
        // The loading view turning GONE marks the first load as shown.
        Server.waitFor(() -> fragment.loadingView.getVisibility() == View.GONE);
        return fragment;
    }

    /**
     * Delivers one GPS location through the shadow LocationManager at the given latitude and the
     * run's longitude, timestamped with the current time.
     */
    private void simulateFix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Maps the feed items to first names in list order; each item is cast to AppUser, so an item
     * of another type would throw ClassCastException.
     */
    private static List<String> names(NearbyFragment fragment) {
        List<String> names = new ArrayList<>();
        for (Object item : fragment.feedItems) names.add(((AppUser) item).getFirstName());
        return names;
    }

    /** The users within the distance filter, in the query's order, each card with its badge. */
    @Test
    public void listsUsersWithinDistance() throws Exception {
        logIn(0, null);
        NearbyFragment fragment = openNearby();
        // Near at about 1 km comes before Mid at about 22 km, and Far is absent.
        assertEquals(List.of("Near", "Mid"), names(fragment));
        assertEquals(View.VISIBLE, fragment.usersRecyclerView.getVisibility());
        RecyclerView list = fragment.usersRecyclerView;
        // Measuring and laying out the RecyclerView makes it bind holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        PeopleNearbyAdapter.PeopleNearbyHolder first = (PeopleNearbyAdapter.PeopleNearbyHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Near", first.nameText.getText().toString());
        assertEquals(View.VISIBLE, first.badge.getVisibility());
    }

    /** Nobody in range shows the empty state; a failing query shows the error state. */
    @Test
    public void emptyAndErrorStates() throws Exception {
        logIn(-10, null);
        NearbyFragment fragment = openNearby();
        // Ten degrees south, nobody is in range, so the empty-state title shows.
        assertEquals(fragment.getString(R.string.you_dont_have_any_people_near), fragment.titleText.getText().toString());
        // Calling the callback directly with a null list and a ParseException drives the error
        // path without a failing server; the exception's message becomes the brief text.
        new NearbyUsersCallback(fragment).done(null, new ParseException(ParseException.SCRIPT_ERROR, "query failed"));
        assertEquals(fragment.getString(R.string.error_ocurred), fragment.titleText.getText().toString());
        assertEquals("query failed", fragment.briefText.getText().toString());
    }

    /** The filter sheet's listeners narrow the list; pull to refresh reloads it. */
    @Test
    public void filtersNarrowAndRefreshReloads() throws Exception {
        logIn(0, null);
        NearbyFragment fragment = openNearby();
        NearbyUsersFragment sheet = new NearbyUsersFragment();
        // The sheet gets a FilterDialog as its list adapter before the age listener is built on
        // it.
        sheet.listAdapter = new FilterDialog(fragment.getActivity());
        // The group argument is null; only the checked id, female, is passed.
        new GenderListener(fragment.currentUser).onCheckedChanged(null, R.id.radio_female);
        // Ages 18 to 35 together with female keep Near (female, 25) and drop Mid (male, 40) on
        // both counts.
        new AgeRangeListener(sheet, new TextView(fragment.getActivity()), fragment.currentUser).onRangeChanged(null, 18f, 35f, true);
        // The wait after the refresh is what checks that the reload applied the new preferences.
        Gestures.pullToRefresh(fragment.swipeRefreshLayout);
        Server.waitFor(() -> names(fragment).equals(List.of("Near")));
    }

    /** With device location preferred, a fix is saved as the user's geopoint and the list follows. */
    @Test
    public void deviceLocationIsSavedAndFollowed() throws Exception {
        // The user starts 10 degrees south with device location preferred, and deleting the
        // geopoint leaves the simulated location as the only source of position.
        logIn(-10, new JSONObject().put("prefLocationType", true));
        String id = me.getString("objectId");
        Server.rest("PUT", "users/" + id, new JSONObject().put("geopoint", new JSONObject().put("__op", "Delete")));
        // Permission and a first location at the run's place are set before the screen opens, so
        // the first load lists Near and Mid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        simulateFix(lat);
        NearbyFragment fragment = openNearby();
        Server.waitFor(() -> names(fragment).equals(List.of("Near", "Mid")));
        // A second location 3 degrees north must end up as the saved geopoint, within 1e-6.
        simulateFix(lat + 3.0);
        Server.waitFor(() -> Math.abs(Server.rest("GET", "users/" + id, null).getJSONObject("geopoint").getDouble("latitude") - (lat + 3.0)) < 1e-6);
    }

    /** Without the permission, the location-permission state shows. */
    @Test
    public void withoutPermissionTheAlertShows() throws Exception {
        logIn(0, new JSONObject().put("prefLocationType", true));
        // With no saved geopoint and no permission granted, opening the tab makes HomeActivity
        // request location permission.
        Server.rest("PUT", "users/" + me.getString("objectId"), new JSONObject().put("geopoint", new JSONObject().put("__op", "Delete")));
        NearbyFragment fragment = openNearby();
        // The system's answer (denied) comes to the activity that asked.
        HomeActivity home = (HomeActivity) fragment.requireActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given once per requested permission; idling the
        // looper lets the resulting UI changes run.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment.getString(R.string.permission_alert), fragment.titleText.getText().toString());
        assertEquals(fragment.getString(R.string.msg_permission_required), ShadowToast.getTextOfLatestToast());
    }

    /** A searched place is picked and saved as the user's location; "use my location" takes the device's. */
    @Test
    public void manualLocationSearchAndPick() throws Exception {
        logIn(0, null);
        // One address 0.05 degrees north of the run's place is what the search will find.
        Address address = new Address(Locale.US);
        address.setLatitude(lat + 0.05);
        address.setLongitude(lng);
        address.setAddressLine(0, "Testville, Testland");
        address.setLocality("Testville");
        address.setCountryName("Testland");
        ManualLocationActivity activity = Robolectric.buildActivity(ManualLocationActivity.class).setup().get();
        // The shadow geocoder answers lookups with this list, so any search text yields this one
        // address.
        shadowOf(activity.placesClient.geocoder).setFromLocation(Collections.singletonList(address));
        ((EditText) activity.findViewById(R.id.search)).setText("Testville");
        // Typing starts the search, and idling the looper lets its result fill the places list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.places.size());
        RecyclerView list = activity.placesRecyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String id = me.getString("objectId");
        // Picking the place saves it and finishes the activity; the saved location is the address
        // line, and the geopoint is its latitude.
        Server.waitFor(activity::isFinishing);
        JSONObject saved = Server.rest("GET", "users/" + id, null);
        assertEquals("Testville, Testland", saved.getString("location"));
        assertEquals(lat + 0.05, saved.getJSONObject("geopoint").getDouble("latitude"), 1e-6);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A location 1 degree north is what the people_nearby button must save, together with
        // prefLocationType true.
        simulateFix(lat + 1.0);
        ManualLocationActivity second = Robolectric.buildActivity(ManualLocationActivity.class).setup().get();
        second.findViewById(R.id.people_nearby).performClick();
        Server.waitFor(second::isFinishing);
        saved = Server.rest("GET", "users/" + id, null);
        assertEquals(lat + 1.0, saved.getJSONObject("geopoint").getDouble("latitude"), 1e-6);
        assertTrue(saved.getBoolean("prefLocationType"));
    }

    /** Tapping a card opens that user's profile. */
    @Test
    public void cardOpensProfile() throws Exception {
        logIn(0, null);
        NearbyFragment fragment = openNearby();
        RecyclerView list = fragment.usersRecyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ((PeopleNearbyAdapter.PeopleNearbyHolder) list.findViewHolderForAdapterPosition(0)).avatar.performClick();
        // Only that some activity started is checked, not which one.
        assertNotNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    /** The spotlight lists the boosted users after oneself; one's own entry without a boost opens the purchase path. */
    @Test
    public void spotlightOwnEntryOpensPurchase() throws Exception {
        // A getMoreVisits date far in the future marks Near as boosted; Mid has none, so two
        // entries are expected.
        Server.rest("PUT", "users/" + near.getString("objectId"), new JSONObject().put("getMoreVisits",
                new JSONObject().put("__type", "Date").put("iso", "2999-01-01T00:00:00.000Z")));
        logIn(0, null);
        NearbyFragment fragment = openNearby();
        // nearbyUsers holds the current user first and Near second.
        Server.waitFor(() -> fragment.nearbyUsers.size() == 2);
        assertEquals("Near", fragment.nearbyUsers.get(1).getFirstName());
        RecyclerView spotlight = fragment.getView().findViewById(R.id.spotlight_rv);
        // A 200-pixel-high layout is enough to bind position 0.
        spotlight.measure(1080, 200);
        spotlight.layout(0, 0, 1080, 200);
        ((SpotlightAdapter.SpotlightHolder) spotlight.findViewHolderForAdapterPosition(0)).photo.performClick();
        // Position 0 is the current user's own entry, and with no boost of their own, its tap
        // starts PaymentsActivity.
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ParseUser.getCurrentUser().getObjectId(), fragment.nearbyUsers.get(0).getObjectId());
    }
}
