/*
 * Shows people near the signed-in user in a grid plus a horizontal spotlight strip, and keeps the
 * user's stored geopoint current. onCreateView wires the views, a load callback on the nearby
 * adapter that picks the list, empty or error screen, and a fused location callback that saves
 * each fix on the user. onResume loads the grid through updateLocation, runs a separate Parse
 * query for the spotlight, and starts or stops updates from the user's location preference;
 * onPause stops them. Permission requests go through Permissions.Manager, which is registered with
 * the activity before any request.
 */
package app.home.nearby.location;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.actions.AppUtils;
import app.chat.list.PeopleNearbyAdapter;
import app.chat.list.SpotlightAdapter;
import app.preferences.AppPreferences;
import app.client.core.base.BaseAdapter.UserQueryCallback;
import app.model2.AppUser;
import app.startup.AdConstants;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.brametix.app.R;
import com.brametix.app.auth.WelcomeActivity;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.nearby.NearbyUsersQueryProvider;
import com.brametix.app.utils.StaggeredGridLayoutManagerWrapper;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LocationFragment extends Fragment {

    public static final int NONE = 0;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView briefText;

    public PeopleNearbyAdapter nearbyAdapter;

    public AppUser currentUser;

    public com.google.android.gms.location.FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;

    public LinearLayout loadingView;
    public LinearLayout explanationView;
    public com.google.android.gms.location.LocationCallback locationCallback;
    public LinearLayout emptyLayout;
    public AppPreferences preferences;
    public LinearLayout emptyView;
    public ImageView imageView;
    public TextView titleText;

    /**
     * Backing list of spotlightAdapter; onResume resets it to the current user alone and
     * NearbyUsersCallback2 refills it with the current user first.
     */
    public ArrayList<AppUser> users;
    public SpotlightAdapter spotlightAdapter;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public LocationFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        users = new ArrayList<>();
        spotlightAdapter = new SpotlightAdapter(getActivity(), this, users);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_users_near, viewGroup, false);

        /*  Swipe Layout  */
        refreshLayout = view.findViewById(R.id.swiperefreshlayout);
        /*  User List For Near BY  */
        recyclerView = view.findViewById(R.id.rvChat);
        /* Content View  */
        emptyView = view.findViewById(R.id.empty_view);
        emptyLayout = view.findViewById(R.id.empty_layout);
        loadingView = view.findViewById(R.id.loading);
        imageView = view.findViewById(R.id.image);
        titleText = view.findViewById(R.id.title);
        briefText = view.findViewById(R.id.brief);
        explanationView = view.findViewById(R.id.nearby_explanation);
        /*  Nearby explanation button  */
        Button distance_explanation = view.findViewById(R.id.peopleNearby_explanationButton);
        /* Spotlight Recycler View  */
        RecyclerView spotlight_rv = view.findViewById(R.id.spotlight_rv);


        // The cached user is used at once, and fetchInBackground refreshes that same object.
        AppUser fetched = AppUser.currentFetched();
        currentUser = fetched;
        fetched.fetchInBackground();
        preferences = new AppPreferences(getContext());
        explanationView.setVisibility(View.GONE);

        // Registration must come before requestLocationPermission at the end of this method asks
        // for anything; requireNonNull throws if the fragment is detached.
        app.utils.Permissions.Manager.register(Objects.requireNonNull(getActivity()));
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setupToolbar(AppUtils.getNearbyTitle(currentUser), R.drawable.ic_navigation_bar_filter, "NEAR_BY");
        }
        setHasOptionsMenu(true);
        refreshLayout.setRefreshing(false);
        showLoadingState();

        nearbyAdapter = new PeopleNearbyAdapter(new NearbyUsersQueryProvider(this), true, getActivity(), this);

        // Listener on the nearby adapter's loads: b gets either a list or, when the list is null,
        // the Parse error, and picks the screen to show.
        UserQueryCallback queryCallback = new UserQueryCallback<AppUser>() {
            @Override
            public void a() {

            }

            @Override
            public void b(List<AppUser> list, ParseException parseException) {
                if (list != null) {
                    if (list.size() > 0) {
                        // The explanation banner appears only on the first non-empty load, because
                        // the preference defaults to true and is set to false here.
                        if (preferences.getBoolean("IS_NEARBY_NEW", true)) {
                            explanationView.setVisibility(View.VISIBLE);
                            preferences.putBoolean("IS_NEARBY_NEW", false);
                        }
                        setContentVisible(true);
                    } else {
                        // emptyLayout is made visible explicitly because setContentVisible(false)
                        // changes only emptyView.
                        setContentVisible(false);
                        emptyLayout.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ic_users);
                        titleText.setText(R.string.you_dont_have_any_people_near);
                        briefText.setText(R.string.no_one_found_update);
                    }
                } else {
                    setContentVisible(false);
                    emptyLayout.setVisibility(View.VISIBLE);
                    // A connection failure gets the no-internet screen, an invalid session logs
                    // out and opens WelcomeActivity, and any other code shows the error's
                    // localized message.
                    if (parseException.getCode() == ParseException.CONNECTION_FAILED) {
                        imageView.setImageResource(R.drawable.ic_no_internet);
                        titleText.setText(R.string.not_internet_connection);
                        briefText.setText(R.string.settings_no_inte);
                    } else if (parseException.getCode() == ParseException.INVALID_SESSION_TOKEN) {
                        ParseUser.logOut();
                        AppUtils.openActivity(LocationFragment.this.getActivity(), WelcomeActivity.class);
                    } else {
                        imageView.setImageResource(R.drawable.ic_close);
                        titleText.setText(R.string.error_ocurred);
                        briefText.setText(parseException.getLocalizedMessage());
                    }
                }
                // Ends a pull-to-refresh once any result or error has come in.
                SwipeRefreshLayout swipeRefreshLayout = refreshLayout;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };

        if (!nearbyAdapter.loadListeners.contains(queryCallback)) {
            nearbyAdapter.loadListeners.add(queryCallback);
        }
        locationClient = new com.google.android.gms.location.FusedLocationProviderClient(getActivity());
        // Fixes are wanted every 10 seconds and accepted as often as every 5; priority 100 is the
        // fused API's high-accuracy value.
        LocationRequest request = LocationRequest.create();
        locationRequest = request;
        request.setInterval(TimeUnit.SECONDS.toMillis(10));
        locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(5));
        locationRequest.setPriority(100);
        // Fixes are saved only while the location preference is on; when one result holds several
        // locations, each is put and saved in turn, so the last one is the geopoint left on the
        // object.
        locationCallback = new com.google.android.gms.location.LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                if (!currentUser.isPrefLocationType()) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    ParseGeoPoint parseGeoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
                    currentUser.put("geopoint", parseGeoPoint);
                    currentUser.setHasGeopoint(true);
                    currentUser.saveInBackground();
                }
            }
        };

        /* Spotlight Recycler View Here  */

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Orientation 0 is horizontal, so the spotlight scrolls sideways.
        linearLayoutManager.setOrientation(0);

        spotlight_rv.setAdapter(spotlightAdapter);
        spotlight_rv.setItemViewCacheSize(12);
        spotlight_rv.setHasFixedSize(false);
        spotlight_rv.setNestedScrollingEnabled(true);
        spotlight_rv.setBackgroundResource(R.color.white);
        spotlight_rv.setBackgroundColor(-1);
        spotlight_rv.setLayoutManager(linearLayoutManager);

        /* Nearby Recycler View Here  */
        recyclerView.setAdapter(nearbyAdapter);
        StaggeredGridLayoutManagerWrapper staggeredGridLayoutManager = new StaggeredGridLayoutManagerWrapper(3, 1);
        recyclerView.setItemViewCacheSize(12);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setBackgroundColor(-1);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new NearbyRefreshListener(this));
        distance_explanation.setOnClickListener(new NearbyBannerDismissListener(this));
        // Returns without asking when the user's location preference is off.
        requestLocationPermission();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets Permissions.Manager hand the result to the pending callback, such as
        // NearbyFragmentHelper or the holder in requestLocationPermission.
        app.utils.Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        app.utils.Permissions.Manager.register(Objects.requireNonNull(getActivity()));

        updateLocation(currentUser);

        // The spotlight is reset to the current user alone, so it is never empty while the query
        // below runs; NearbyUsersCallback2 replaces it only when the query finds someone.
        users.clear();
        users.add(currentUser);
        spotlightAdapter.notifyDataSetChanged();

        // Holds just the current user, so the query skips anyone whose blockedUsers contains them.
        final ArrayList selfList = new ArrayList();
        selfList.add(currentUser);
        // Matches other users who have a geopoint, a verified photo, an avatar and a birthday.
        // They must be inside the current user's distance filter in kilometres and not almost
        // invisible, disabled, activated or blocking. getMoreVisits must be now or later, sorted
        // soonest first.
        ParseQuery userQuery = AppUser.getUserQuery();
        userQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
        userQuery.whereEqualTo("hasGeopoint", true);
        userQuery.whereEqualTo("photo_verified", true);
        userQuery.whereExists("avatar");
        userQuery.whereExists("birthday");
        userQuery.whereWithinKilometers("geopoint", currentUser.getGeoPoint(), currentUser.getDistanceFilter());
        userQuery.whereNotEqualTo("privacyAlmostInvisible", true);
        userQuery.whereNotContainedIn("blockedUsers", selfList);
        userQuery.whereGreaterThanOrEqualTo("getMoreVisits", new Date());
        userQuery.orderByAscending("getMoreVisits");
        userQuery.whereNotEqualTo("activationStatus", true);
        userQuery.whereNotEqualTo("privacyAccountDisabled", true);
        userQuery.findInBackground(new NearbyUsersCallback2(this));
        // Otherwise any running updates are removed.
        if (currentUser.isPrefLocationType()) {
            startLocationUpdates();
        } else {
            stopLocationUpdates();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Checks whether device settings meet locationRequest; success goes to FragmentSuccessListener
     * and failure to ResolvableErrorListener, which can open the system settings dialog.
     */
    public final void checkLocationSettings() {
        ArrayList requests = new ArrayList();
        LocationRequest request = locationRequest;
        if (request != null) {
            requests.add(request);
        }
        com.google.android.gms.tasks.Task task = new com.google.android.gms.location.SettingsClient(getActivity()).checkLocationSettings(new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
        task.addOnSuccessListener(getActivity(), new FragmentSuccessListener(this));
        task.addOnFailureListener(getActivity(), new ResolvableErrorListener(this));
    }

    /**
     * The load is asynchronous and its callbacks set interstitialAd later, so the value returned
     * is whatever the field held at call time, null if no load has finished.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        Context context = getContext();
        String adUnitId = AdConstants.AD_UNIT_ID;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                Log.d("Admob", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                Log.d("Admob", "Ad successfully loaded");
            }
        });
        return interstitialAd;
    }

    /**
     * Runs only with the location preference on and a client present; ProfileLocationListener
     * handles a success and FragmentRetryFailureListener a failure. NearbyFragmentHelper calls
     * this after a grant.
     */
    public final void fetchLastLocation() {
        if (!currentUser.isPrefLocationType()) {
            return;
        }
        if (locationClient == null) {
            return;
        }

        com.google.android.gms.tasks.Task task = locationClient.getLastLocation();
        task.addOnSuccessListener(Objects.requireNonNull(getActivity()), new ProfileLocationListener(this));
        task.addOnFailureListener(new FragmentRetryFailureListener(this));
    }

    /**
     * true hides all of emptyLayout and shows the grid; false shows emptyView and hides the grid
     * but leaves emptyLayout unchanged. The spinner is hidden either way.
     */
    public final void setContentVisible(boolean visible) {
        if (visible) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * With a geopoint the grid reloads and the permission flow refreshes the position. Without one
     * the location-not-found message shows; on API 23 and above, where runtime permissions apply,
     * NearbyFragmentHelper asks and then calls fetchLastLocation, while older versions fetch
     * directly.
     */
    public final void updateLocation(AppUser currentUser) {
        if (currentUser.getGeoPoint() != null) {
            nearbyAdapter.loadObjects();
            requestLocationPermission();
            return;
        }
        setContentVisible(false);
        imageView.setImageResource(R.drawable.ic_location);
        titleText.setText(R.string.loca_n_found);
        briefText.setText(R.string.trying_update);
        if (Build.VERSION.SDK_INT >= 23) {
            app.utils.Permissions.Manager.request(new NearbyFragmentHelper(this), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        } else {
            fetchLastLocation();
        }
    }

    /**
     * The spinner sits inside emptyLayout; the adapter callback or setContentVisible later
     * replaces this state.
     */
    public final void showLoadingState() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        explanationView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * 0 is PERMISSION_GRANTED, so updates start when either fine or coarse location is granted.
     * Fixes arrive on the main looper, so the callback touches currentUser on the UI thread.
     */
    public final void startLocationUpdates() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public final void stopLocationUpdates() {
        // Called from onPause and onResume whether or not updates were started.
        locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Only with the location preference on. The holder shows the shared rationale dialog, and on a
     * full grant reads the last location: success goes to LocationSaveSuccessListener, failure
     * goes to LocationFallbackListener on the main thread. A denial does nothing here.
     */
    public final void requestLocationPermission() {
        if (!currentUser.isPrefLocationType()) {
            return;
        }
        app.utils.Permissions.Manager.request(new LocationCallbackHolder(this) {

            @Override
            public void onRationale(app.utils.Permissions.Request request, String... permissions) {
                app.utils.Permissions.Manager.showRationale(null, getString(R.string.msg_permission_required), null, request);
            }

            @Override
            public void onResult(app.utils.Permissions.Result result) {
                if (result.allGranted()) {
                    if (locationClient == null) {
                        return;
                    }
                    com.google.android.gms.tasks.Task task = locationClient.getLastLocation();
                    // this is the anonymous holder, not the fragment.
                    task.addOnSuccessListener(Objects.requireNonNull(getActivity()), new LocationSaveSuccessListener(this));
                    task.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new LocationFallbackListener(this));
                }
            }
        }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }
}
