/*
 * Shows users near the signed-in user in a staggered grid with a horizontal row above it, and
 * keeps the user's stored geopoint current from the fused location provider. onCreateView binds
 * views, builds the location request and callback, asks for location permission and starts an
 * interstitial load. onResume runs the filtered query through loadNearbyUsers plus a second query
 * handled by PlacesLoadCallback, then starts or stops live updates by the user's location
 * preference; onPause always stops them. feedItems backs the grid adapter and insertAds splices
 * native ads into it, while showLoading and showContent switch between the loading, empty and list
 * views.
 */
package app.home.nearby.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.actions.AppUtils;
import app.chat.list.SpotlightAdapter;
import app.chat.list.UsersAdapter;
import app.model2.AppUser;
import app.ui.dialogs.FilterDialog;
import app.preferences.AppPreferences;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.utils.CustomStaggeredLayoutManager;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment for displaying nearby users based on the current user's location.
 */
public class NearbyFragment extends Fragment {

    public static final int LOCATION_REQUEST_CODE = 0;
    public AppUser currentUser;
    public AppPreferences locationHelper;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView usersRecyclerView;
    /**
     * Grid entries, cleared together with adItems at the start of each nearby query; insertAds
     * puts NativeAd objects among them, which is why the list is typed Object.
     */
    public List<Object> feedItems;
    /**
     * Native ads waiting to be spliced into feedItems; insertAds returns at once while this list
     * is empty.
     */
    public List<com.google.android.gms.ads.nativead.NativeAd> adItems= new ArrayList<>();
    public UsersAdapter usersAdapter;
    public FilterDialog listAdapter;
    public SpotlightAdapter spotlightAdapter;
    public LocationRequest locationRequest;
    public com.google.android.gms.location.LocationCallback locationCallback;
    public com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    public LinearLayout emptyLayout, emptyView, loadingView, nearbyExplanationView;
    /**
     * Row list that onResume resets to hold just the current user before its second query runs.
     */
    public ArrayList<AppUser> nearbyUsers;
    public TextView titleText, briefText;
    public ImageView imageView;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.AdLoader nativeAdView; // The AdLoader used to load ads.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are built before their adapters. Later code mutates these same fields and
        // notifies the adapters, rather than assigning new lists.
        this.feedItems = new ArrayList<>();
        this.usersAdapter = new UsersAdapter(getActivity(),NearbyFragment.this,feedItems);
        this.nearbyUsers = new ArrayList<>();
        this.spotlightAdapter = new SpotlightAdapter(getActivity(), NearbyFragment.this,nearbyUsers);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu,menuInflater);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_users_near, container, false);
        swipeRefreshLayout =  rootView.findViewById(R.id.swiperefreshlayout);
        usersRecyclerView =  rootView.findViewById(R.id.rvChat);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        loadingView = rootView.findViewById(R.id.loading);
        imageView = rootView.findViewById(R.id.image);
        titleText = rootView.findViewById(R.id.title);
        briefText = rootView.findViewById(R.id.brief);
        nearbyExplanationView = rootView.findViewById(R.id.nearby_explanation);
        AppCompatButton buttonOK =  rootView.findViewById(R.id.peopleNearby_explanationButton);
        RecyclerView spotlightRv = rootView.findViewById(R.id.spotlight_rv);
        // Nearly every later step reads currentUser (the toolbar filter count, the location
        // preference, the queries), so it is set first; the background fetch then refreshes it
        // from the server without blocking.
        currentUser = AppUser.currentFetched();
        currentUser.fetchInBackground();
        locationHelper = new AppPreferences(getContext());
        nearbyExplanationView.setVisibility(View.GONE);
        app.utils.Permissions.Manager.register(getActivity());
        if (getActivity() != null){
            ((HomeActivity) getActivity()).setupToolbar(AppUtils.countActiveFilters(currentUser), R.drawable.ic_navigation_bar_filter, "NEAR_BY");
        }

        setHasOptionsMenu(true);

        swipeRefreshLayout.setRefreshing(false);
        // The client, request and callback are built here, before onResume can call
        // startLocationUpdates, which needs all three. Updates are asked for every 10 s and no
        // faster than every 5 s.
        fusedLocationClient = new com.google.android.gms.location.FusedLocationProviderClient(getActivity());
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(100);

        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult( LocationResult locationResult) {
                if (locationResult == null) return;
               // Batches are dropped while location-based matching is off, so the stored geopoint
               // changes only while that preference is on.
               if (!currentUser.isPrefLocationType()){
                   return;
               }
                // Each location in the batch is written and saved in turn, so the last one is the
                // geopoint that remains.
                for (Location location: locationResult.getLocations()) {
                    ParseGeoPoint geoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
                    currentUser.put("geopoint", geoPoint);
                    currentUser.setHasGeopoint(true);
                    currentUser.saveInBackground();
                }

            }

        };

        // Needs the view fields bound above, because showLoading touches emptyLayout, emptyView,
        // loadingView, nearbyExplanationView and the grid.
        showLoading();

        // The upper row scrolls sideways; the grid below uses a custom staggered manager with item
        // animations turned off.
        LinearLayoutManager lmf = new LinearLayoutManager(getActivity());
        lmf.setOrientation(LinearLayoutManager.HORIZONTAL);
        spotlightRv.setAdapter(this.spotlightAdapter);
        spotlightRv.setItemViewCacheSize(12);
        spotlightRv.setHasFixedSize(false);
        spotlightRv.setNestedScrollingEnabled(true);
        spotlightRv.setBackgroundResource(R.color.white);
        spotlightRv.setBackgroundColor(Color.WHITE);
        spotlightRv.setLayoutManager(lmf);

        usersRecyclerView.setAdapter(usersAdapter);
        RecyclerView.LayoutManager mLayoutManager = new CustomStaggeredLayoutManager(3, 1);
        usersRecyclerView.setItemViewCacheSize(16);
        usersRecyclerView.setHasFixedSize(false);
        usersRecyclerView.setNestedScrollingEnabled(true);
        usersRecyclerView.setItemAnimator(null);
        usersRecyclerView.setBackgroundResource(R.color.white);
        usersRecyclerView.setBackgroundColor(Color.WHITE);
        usersRecyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new RefreshEndListener(this));

        buttonOK.setOnClickListener(new DismissNewBadgeListener(this));

        // Asks for permission on first view; requestLocationPermission itself returns early when
        // the location preference is off.
        requestLocationPermission();
        loadInterstitialAd();

        return rootView;
    }

    /**
     * Starts an asynchronous load and returns whatever interstitialAd holds when the call returns,
     * which need not be the ad being loaded. The loaded ad reaches the field only when onAdLoaded
     * runs, and a failure resets the field to null.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadInterstitialAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(getActivity(), "ca-app-pub-0000000000000000/0000000000",
                adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        Log.d("Admob", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("Admob", "Ad successfully loaded");
                    }
                });
        return interstitialAd;
    }

    /**
     * Walks feedItems placing ads at index 9 and then every tenth slot (9, 19, 29, ...), going
     * round adItems again while the list still has room. Example with 25 items and one ad: the ad
     * goes in at 9 (size 26, next index 19), then again at 19 (size 27, next index 29). Index 29
     * is past the end, so a refresh is posted and the method returns. With 9 or fewer items
     * nothing is inserted and no refresh is posted.
     */
    public final void insertAds() {
        if (adItems.size() <= 0) {
            return;
        }

        int i = 9; // i is index of where ads will be shown
        while (i < feedItems.size()) {

            for (final com.google.android.gms.ads.nativead.NativeAd ad : adItems) {
                feedItems.add(i, ad);
                i = i + 9+1; // i+1 at least because of the ad
                if (i > feedItems.size()) { // for small array
                    // Posting to the grid's message queue makes notifyDataSetChanged run on the UI
                    // thread.
                    usersRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            //Refresh the view here
                            usersAdapter.notifyDataSetChanged();
                        }
                    });
                    return;
                }
            }

        }
        // The walk also ends right at the end of the list after an ad: the adapter is refreshed too.
        if (i > 9) usersRecyclerView.post(usersAdapter::notifyDataSetChanged);
    }


    @Override
    public void onResume() {
        super.onResume();
        app.utils.Permissions.Manager.register(getActivity());
        // loadNearbyUsers runs first and clears feedItems; the row list is reset next, with the
        // current user as its first entry.
        loadNearbyUsers(currentUser);
        // Clear older
        nearbyUsers.clear();
        nearbyUsers.add(currentUser);
        spotlightAdapter.notifyDataSetChanged();
        // The list given to whereNotContainedIn holds only the current user, so users whose
        // blockedUsers contains the current user are dropped.
        List<AppUser> blockedUsers = new ArrayList<>();
        blockedUsers.add(currentUser);
        ParseQuery<AppUser> usersQuery = AppUser.getUserQuery();
        usersQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
        usersQuery.whereEqualTo("hasGeopoint", true);
        usersQuery.whereEqualTo("photo_verified", true);
        usersQuery.whereExists("avatar");
        usersQuery.whereExists("birthday"); // birthday exists too
        // The radius is the user's distance filter, in kilometres, around their stored geopoint;
        // loadNearbyUsers uses the same bound.
        usersQuery.whereWithinKilometers("geopoint", currentUser.getGeoPoint(), currentUser.getDistanceFilter());
        usersQuery.whereNotEqualTo("privacyAlmostInvisible", true); // only add if the user is not almost-invisible
        usersQuery.whereNotContainedIn("blockedUsers", blockedUsers); // exclude the blocked users
        // Only users whose getMoreVisits date is now or later match, soonest first.
        usersQuery.whereGreaterThanOrEqualTo("getMoreVisits", new Date());
        usersQuery.orderByAscending("getMoreVisits");
        usersQuery.whereNotEqualTo("activationStatus",true);
        usersQuery.whereNotEqualTo("privacyAccountDisabled", true);

        usersQuery.findInBackground(new PlacesLoadCallback(this));

        // Live updates follow the location preference on each resume. onPause removes them
        // unconditionally, and this is the only caller of startLocationUpdates here, so updates
        // run only while the fragment is resumed.
        if (currentUser.isPrefLocationType()){
            startLocationUpdates();
        }else {
            stopLocationUpdates();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        // The home arrow goes to the activity's back handling; the item is still passed to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Asks the settings client whether the device location settings satisfy locationRequest.
     * Success goes to FragmentVisibilitySuccessListener and failure to
     * ResolvableFailureFragmentListener, both scoped to the activity's lifecycle. Returns early
     * when the fragment is detached, since the client and the listeners both need an activity.
     */
    public final void checkLocationSettings() {

        if (getActivity() == null){
            return;
        }

        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        // With a null request, the check runs with an empty request list.
        if (locationRequest != null){
            locationRequests.add(locationRequest);
        }
        FragmentActivity activity = getActivity();
        final com.google.android.gms.tasks.Task h = new com.google.android.gms.location.SettingsClient(activity).checkLocationSettings(new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests).build());

        h.addOnSuccessListener(getActivity(), new FragmentVisibilitySuccessListener(this));

        h.addOnFailureListener(getActivity(), new ResolvableFailureFragmentListener(this));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        app.utils.Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Branches on whether the given user has a geopoint. With one, it clears the feed, sends a
     * filtered query to NearbyUsersCallback and then refreshes the stored location through
     * requestLocationPermission. Without one, it shows a "location not found" empty view and
     * requests location permission, fetching the last location once permission is granted. The
     * filters read currentUser, not the argument.
     */
    @SuppressLint("MissingPermission")
    public final void loadNearbyUsers(final AppUser user) {
        ParseGeoPoint geopoint = user.getGeoPoint();
        if (geopoint != null) {

            showLoading();

            feedItems.clear();
            // Emptying adItems as well leaves insertAds nothing to splice until new ads are added.
            adItems.clear();

            List<AppUser> blockedUsers = new ArrayList<>();
            blockedUsers.add(currentUser);
            ParseQuery<AppUser> usersQuery = AppUser.getUserQuery();
            usersQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
            usersQuery.whereEqualTo("hasGeopoint", true);
            usersQuery.whereExists("avatar");
            usersQuery.whereEqualTo("photo_verified", true);
            usersQuery.whereExists("birthday"); // birthday exists too
            usersQuery.whereExists("name");
            usersQuery.whereExists("gender");
            // Both age bounds are inclusive: with bounds 18 and 35, ages 18 through 35 match.
            usersQuery.whereGreaterThanOrEqualTo("age", currentUser.getPrefMinAge());
            usersQuery.whereLessThanOrEqualTo("age", currentUser.getPrefMaxAge());
            usersQuery.whereNotEqualTo("privacyAlmostInvisible", true); // only add if the user is not almost-invisible
            usersQuery.whereNotContainedIn("blockedUsers", blockedUsers); // exclude the blocked users
            usersQuery.whereNotEqualTo("activationStatus",true);
            usersQuery.whereWithinKilometers("geopoint", currentUser.getGeoPoint(), currentUser.getDistanceFilter());


            // A preference of "both" leaves gender open; any other value must equal the user's
            // gender field.
            if (!currentUser.getPrefGender().equals("both")) { // if prefGender is specific
                usersQuery.whereEqualTo("gender", currentUser.getPrefGender());
            }

            // "new" and "all" both sort by createdAt. "online" sorts by updatedAt and keeps only
            // users updated since AppUtils.getOnlineSince(). Any other value sorts by moveToTop.
            switch (currentUser.getPrefStatus()) {
                case "new": // new
                    usersQuery.orderByAscending("createdAt");
                    break;
                case "all":
                    usersQuery.orderByAscending("createdAt");
                    break;
                case "online":
                    usersQuery.orderByAscending("updatedAt");
                    usersQuery.whereGreaterThanOrEqualTo("updatedAt", AppUtils.getOnlineSince());
                    break;
                default:
                    usersQuery.orderByAscending("moveToTop");
                    break;
            }
            usersQuery.whereNotEqualTo("privacyAccountDisabled", true);
            usersQuery.setLimit(1000000);
            usersQuery.findInBackground(new NearbyUsersCallback(this));

            // Runs after the query is built, so this load uses the geopoint stored beforehand, and
            // a newer fix only affects later loads.
            requestLocationPermission();

        } else {

            // With no stored geopoint, the empty view explains the problem while a location is
            // sought.
            showContent(false);
            imageView.setImageResource(R.drawable.ic_location);
            titleText.setText(R.string.loca_n_found);
            briefText.setText(R.string.trying_update);

            // runtime permissions are only needed from Android M on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check for permissions
                app.utils.Permissions.Manager.request(new app.utils.Permissions.Callback() {
                    @Override
                    public void onRationale( app.utils.Permissions.Request nextTask,  String... permissions) {
                        app.utils.Permissions.Manager.showRationale(null, getString(R.string.msg_permission_required), null, nextTask);
                    }

                    @Override
                    public void onResult( app.utils.Permissions.Result permissionResult) {
                        if (permissionResult.allGranted()) {
                            // Once permission is granted, fetchLastLocation stores the last known
                            // fix.
                            fetchLastLocation();
                        } else {
                            // The denial message is shown only while the fragment is attached,
                            // since it needs getActivity() and string resources.
                            if (isAdded()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), getString(R.string.msg_permission_required), Toast.LENGTH_LONG).show();
                                        showContent(false);
                                        imageView.setImageResource(R.drawable.ic_location);
                                        titleText.setText(R.string.permission_alert);
                                        briefText.setText(R.string.permissin_in_location);
                                    }
                                });

                            }
                        }
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

            } else {
                fetchLastLocation();
            }

        }

    }

    /**
     * Returns at once while location matching is off. Otherwise it reads the fused provider's last
     * known location: a fix is stored as the user's geopoint and saved with LocationSaveCallback,
     * a null result leads to checkLocationSettings, and a failed task goes to
     * FragmentFailureListener.
     */
    @SuppressLint("MissingPermission")
    public final void fetchLastLocation(){

        if (!currentUser.isPrefLocationType()){
            return;
        }

        final com.google.android.gms.tasks.Task t = fusedLocationClient.getLastLocation();
        t.addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener() {
            @Override
            public final void onSuccess( Object obj) {
                Location locationResult = (Location) obj;
                if (locationResult != null) {
                    ParseGeoPoint geoPoint = new ParseGeoPoint(locationResult.getLatitude(), locationResult.getLongitude());
                    currentUser.put("geopoint", geoPoint);
                    currentUser.setHasGeopoint(true);
                    currentUser.saveInBackground(new LocationSaveCallback(NearbyFragment.this));
                }else {
                    checkLocationSettings();
                }
            }
        });

        t.addOnFailureListener(new FragmentFailureListener(this));

    }

    /**
     * With has true, hides emptyLayout and shows the grid. With false, shows emptyView, leaves
     * emptyLayout as showLoading set it, and hides the grid. The spinner is hidden in both cases.
     */
    public final void showContent( boolean has) {

        if (has) { // has user list
            emptyLayout.setVisibility(View.GONE);
            usersRecyclerView.setVisibility(View.VISIBLE);
        } else { // no users
            emptyView.setVisibility(View.VISIBLE);
            usersRecyclerView.setVisibility(View.GONE);
        }

        loadingView.setVisibility(View.GONE);

    }

    /**
     * Shows emptyLayout and the spinner, and hides the empty message, the explanation banner and
     * the grid.
     */
    public final void showLoading() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        nearbyExplanationView.setVisibility(View.GONE);
        usersRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Starts location updates if a location permission is granted.
     * */
    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {

        // Returns unless fine or coarse location is granted; either one is enough. Updates are
        // delivered to locationCallback on the main looper.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Stop Location Updates
     * */

    public final void stopLocationUpdates() {

        // Called on every pause, and on resume whenever the location preference is off.
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Requests fine and coarse location, and does nothing while location matching is off. On a
     * full grant it reads the last location as fetchLastLocation does, but saves without a
     * callback and sends both a null fix and a failure to checkLocationSettings. A result that is
     * not fully granted does nothing here.
     */
    public final void requestLocationPermission(){
        if (!currentUser.isPrefLocationType()){
            return;
        }
        app.utils.Permissions.Manager.request(new app.utils.Permissions.Callback() {
            @Override
            public void onRationale( app.utils.Permissions.Request nextTask,  String... permissions) {
                app.utils.Permissions.Manager.showRationale(null, getString(R.string.msg_permission_required), null, nextTask);
            }

            @Override
            public void onResult( app.utils.Permissions.Result permissionResult) {
                if (permissionResult.allGranted()) {
                    final com.google.android.gms.tasks.Task t = fusedLocationClient.getLastLocation();
                    t.addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener() {
                        @Override
                        public final void onSuccess( Object obj) {
                            Location locationResult = (Location) obj;
                            if (locationResult != null) {
                                ParseGeoPoint geoPoint = new ParseGeoPoint(locationResult.getLatitude(), locationResult.getLongitude());
                                currentUser.put("geopoint", geoPoint);
                                currentUser.setHasGeopoint(true);
                                currentUser.saveInBackground();
                            }else {
                                checkLocationSettings();
                            }
                        }
                    });

                    t.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                        @Override
                        public final void onFailure( Exception e) {
                            checkLocationSettings();
                        }
                    });
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

}
