/*
 * Shows a two-column feed of active hangout spots whose authors are near the current user and
 * match their age, gender and privacy filters, with native ads mixed in and a rewarded ad kept
 * ready for gated actions. onCreateView wires the views and listeners, builds the location request
 * and callback, and asks for location permission. onResume then runs loadNearbyPosts and starts or
 * stops location updates according to the user's location preference; onPause stops them. The
 * helper listener classes in this package take the fragment and work directly on its public fields
 * and views.
 */
package app.hangout.spot;

import android.Manifest;
import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.list.HangoutSpotAdapter;
import app.chat.list.NearbyAdapter;
import app.model2.AppUser;
import app.model2.HangoutSpot;
import app.preferences.AppPreferences;
import app.ui.dialogs.FilterDialog;
import app.ui.widgets.ProfileState;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.gms.location.LocationResult;
import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.utils.CustomStaggeredLayoutManager;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HangoutSpotFragment extends Fragment {

    public RecyclerView feedView;
    public NearbyAdapter adapter;
    /**
     * One list shared with the adapter, holding feed entries and NativeAd objects side by side; it
     * is cleared and refilled by loadNearbyPosts and insertPendingAds.
     */
    public List<Object> items;
    public AppUser currentUser;
    public LinearLayout emptyView;
    public LinearLayout emptyLayout;
    public LinearLayout loadingLayout;
    public LinearLayout nearbyExplanationLayout;
    public LinearLayout hangoutExplanationLayout;
    public AppCompatButton newHangoutButton;
    public TextView titleText;
    public TextView briefText;
    public FilterDialog loadingDialog;
    /**
     * Created by CallPermissionCallback and dismissed by the ad listeners after a requested ad
     * closes.
     */
    public BottomSheetDialog adDialog;
    public ImageView imageView;
    public static final int DEFAULT_POSITION = 0;
    public AppPreferences preferences;
    /**
     * Native ads waiting to be spliced into items. Each load clears the list, and insertPendingAds
     * reuses the same ad objects in cycle.
     */
    public final List<NativeAd> adsToInsert = new ArrayList<>();
    public AdLoader adLoader;
    public String statusText="";
    /**
     * adLoaded tracks whether interstitialAd is ready now and drops to false once an ad shows.
     * adsAvailable is only ever set to true by a successful load.
     */
    public boolean adLoaded = false;
    /**
     * Read by the ad listeners: only when it is true does a dismissed ad charge a credit and
     * continue to the call or payment. A failed show resets it.
     */
    public boolean adShowRequested = false;
    public boolean adsAvailable = false;
    /**
     * Holds a RewardedAd despite its name. It is null until a load succeeds and again after an ad
     * has shown.
     */
    public RewardedAd interstitialAd;
    public SwipeRefreshLayout swipeRefresh;
    public ProfileState profileState;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    public ArrayList<HangoutSpot> spots;
    public ArrayList<String> pendingIds;
    public RecyclerView.Adapter<?> spotAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        // The adapter gets the same items instance, so later in-place changes reach it once it is
        // notified.
        adapter = new NearbyAdapter(getActivity(), this, items);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hangout_spot, container, false);
        swipeRefresh = rootView.findViewById(R.id.swiperefreshlayout);
        feedView = rootView.findViewById(R.id.rvChat);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        loadingLayout = rootView.findViewById(R.id.loading);
        newHangoutButton = rootView.findViewById(R.id.new_hangout_spot);
        imageView = rootView.findViewById(R.id.image);
        titleText = rootView.findViewById(R.id.title);
        briefText = rootView.findViewById(R.id.brief);
        nearbyExplanationLayout = rootView.findViewById(R.id.nearby_explanation);
        hangoutExplanationLayout = rootView.findViewById(R.id.hangout_explanation_static);
        Button explanationButton = rootView.findViewById(R.id.peopleNearby_explanationButton);

        // currentUser must be set here before onResume, which reads it straight away;
        // fetchInBackground refreshes it without blocking.
        currentUser = AppUser.currentFetched();
        currentUser.fetchInBackground();

        preferences = new AppPreferences(getContext());

        nearbyExplanationLayout.setVisibility(View.GONE);
        hangoutExplanationLayout.setVisibility(View.GONE);


        app.utils.Permissions.Manager.register(requireActivity());

        // The cast assumes the host is HomeActivity and would throw a ClassCastException for any
        // other activity.
        if (getActivity() != null) {
            loadInterstitialAd(getActivity());


            ((HomeActivity) getActivity()).setToolbarConfig(R.drawable.ic_navigation_bar_edit_profile, R.drawable.ic_navigation_bar_filter,"HANGOUT_SPOT");

        }
        setHasOptionsMenu(true);

        swipeRefresh.setRefreshing(false);

        // Asks for fixes every 10 s, accepting them as often as every 5 s.
        locationClient = new FusedLocationProviderClient(getActivity());
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        // 100 is the high-accuracy priority.
        locationRequest.setPriority(100);

        // Each fix overwrites the user's geopoint and saves in the background, so the last
        // location in a batch wins.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if(locationResult == null) {
                    return;
                }

                // Updates are ignored unless the user has location-based matching enabled, even if
                // they are already running.
                if(!currentUser.isPrefLocationType()) return;

                for (Location location : locationResult.getLocations()) {
                    ParseGeoPoint geoPoint = new ParseGeoPoint(location.getLatitude(), location.getLongitude());
                    currentUser.put("geopoint", geoPoint);
                    currentUser.setHasGeopoint(true);
                    currentUser.saveInBackground();
                }
            }
        };

        // The loading state is shown first, so the feed stays hidden until the query callback
        // swaps it in.
        showLoading();
        feedView.setAdapter(adapter);
        CustomStaggeredLayoutManager layoutManager = new CustomStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        feedView.setItemViewCacheSize(16);
        feedView.setHasFixedSize(false);
        feedView.setNestedScrollingEnabled(true);
        // With no item animator, inserting ads and notifying a full change does not animate the
        // grid.
        feedView.setItemAnimator(null);
        feedView.setBackgroundResource(R.color.white);
        feedView.setBackgroundColor(Color.WHITE);
        feedView.setLayoutManager(layoutManager);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        explanationButton.setOnClickListener(new DismissExplanationListener(this));
        newHangoutButton.setOnClickListener(new SpotChooserClickListener(this));
        // Runs at the end so the location client and request above already exist when permission
        // results arrive.
        requestLocationPermission();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void insertPendingAds() {
        // An empty ad list returns at once without notifying the adapter.
        if (adsToInsert.size() <= 0) return;

        // The first ad goes at index 9, and each later one ten slots after the previous ad,
        // counted after the insert. With 25 items and ads A and B, A lands at 9 and B at 19, then
        // i becomes 29, past the size of 27, and the loop ends. With 50 items the indexes 9, 19,
        // 29, 39 and 49 get A, B, A, B and A. A list of 9 or fewer items gets no ads and no
        // notification.
        int i = 9;
        int index_factor = 9;

        // walks the list in steps, cycling through the ads until the end of the list is passed
        positions:
        while (i < items.size()) {
            Iterator<NativeAd> iterator = adsToInsert.iterator();
            do {
                if (!iterator.hasNext()) {
                    // When the ads run out exactly at the end, the notify is posted here, because
                    // the outer condition then fails and skips the post below.
                    if (i >= items.size()) feedView.post(new NotifyAdapterRunnable(this));
                    continue positions;
                }
                NativeAd ad = iterator.next();
                items.add(i, ad);
                i += index_factor;
                i++;
            } while (i <= items.size());

            // The notify is posted through feedView so it runs on the UI thread after the current
            // pass, once every insert is done.
            feedView.post(new NotifyAdapterRunnable(this));
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so updates run only while the fragment is in the foreground.
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        app.utils.Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void checkLocationSettings() {
        // no-op if activity is null
        if(getActivity() == null) return;

        // If locationRequest is null, the settings check runs with an empty request list.
        ArrayList<LocationRequest> requests = new ArrayList<>();

        // Begin by checking if the device has the necessary location settings.
        if(locationRequest != null) {
            requests.add(locationRequest);
        }

        SettingsClient settingsClient = new SettingsClient(getActivity());
        Task task = settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());

        // The outcome goes to these listeners, tied to the activity's lifecycle so they are
        // dropped when it stops.
        task.addOnSuccessListener(getActivity(), new PremiumCheckListener(this));
        task.addOnFailureListener(getActivity(), new ResolutionFailureListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        app.utils.Permissions.Manager.register(requireActivity());
        // Reloads on every resume, including the first one after onCreateView, so the feed
        // reflects filter changes made elsewhere.
        loadNearbyPosts(currentUser);
        if(currentUser.isPrefLocationType()) {
            startLocationUpdates();
        } else {
            stopLocationUpdates();
        }
    }

    public final void requestLocationPermission() {
        // Nothing is requested when location-based matching is off.
        if(!currentUser.isPrefLocationType()) return;

        // Built as a LocationOwner because inside this anonymous class "this" is the callback, not
        // the fragment; the listeners below reach the fragment through its fragment field.
        app.utils.Permissions.Callback chatTaskHolder = new LocationOwner() {
            @Override
            public void onRationale(app.utils.Permissions.Request rationale, @NonNull String... strings) {
                app.utils.Permissions.Manager.showRationale(null, getString(R.string.msg_permission_required), null, rationale);
            }

            @Override
            public void onResult(app.utils.Permissions.Result result) {
                if (result.allGranted()) {
                    // Runs only when both location permissions are granted; a denial ends here
                    // with no message.
                    Task openGpsTask = locationClient.getLastLocation();

                    openGpsTask.addOnSuccessListener(requireActivity(), new HangoutLocationListener(this));

                    openGpsTask.addOnFailureListener(new OuterLocationFailureListener(this));
                }
            }
        };
        app.utils.Permissions.Manager.request(chatTaskHolder, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public final void fetchLastLocation() {
        // Skips the lookup when location-based matching is off, matching
        // requestLocationPermission.
        if(!currentUser.isPrefLocationType()) return;

        Task locationTask = locationClient.getLastLocation();
        locationTask.addOnSuccessListener(requireActivity(), new LocationListener(this));
        locationTask.addOnFailureListener(new LocationFailureListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button acts as back, and the item is still passed on to super.
        if (id == android.R.id.home) {
            requireActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showLoading() {
        // Hides both explanation panels and the feed, leaving emptyLayout and its spinner visible.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        nearbyExplanationLayout.setVisibility(View.GONE);
        hangoutExplanationLayout.setVisibility(View.GONE);
        feedView.setVisibility(View.GONE);
    }

    /**
     * The false branch leaves emptyLayout as it was, so the empty view appears only while
     * emptyLayout is still visible, as showLoading leaves it. Both branches hide the spinner.
     */
    public final void showContent(boolean is_empty) {
        if(is_empty) {                          //true = yesitem
            emptyLayout.setVisibility(View.GONE);
            feedView.setVisibility(View.VISIBLE);
        } else {                             //false = no item
            emptyView.setVisibility(View.VISIBLE);
            feedView.setVisibility(View.GONE);
        }
        loadingLayout.setVisibility(View.GONE);
    }


    public final void loadNearbyPosts(AppUser user) {
        // A spot search needs the user's own geopoint as the centre; without one, the screen turns
        // to the location-missing state.
        if(user.getGeoPoint() != null) {
            showLoading();

            // Old entries and pending ads are dropped before querying, so results are not mixed
            // with the previous load.
            items.clear();
            adsToInsert.clear();

            List<AppUser> blocks = new ArrayList<>();
            // With the current user in this list, authors who blocked them are excluded.
            blocks.add(currentUser);

            ParseQuery<AppUser> innerQuery = AppUser.getUserQuery();

            innerQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
            innerQuery.whereEqualTo("hasGeopoint", true);
            innerQuery.whereExists("avatar");
            innerQuery.whereEqualTo("photo_verified", true);
            innerQuery.whereExists("birthday");
            innerQuery.whereExists("name");
            innerQuery.whereExists("uid");

            innerQuery.whereExists("gender");

            // Both bounds are inclusive, so with a preference of 18–30, authors aged 18 and 30 are
            // both kept.
            innerQuery.whereGreaterThanOrEqualTo("age", currentUser.getPrefMinAge());
            innerQuery.whereLessThanOrEqualTo("age", currentUser.getPrefMaxAge());

            innerQuery.whereNotEqualTo("privacyAlmostInvisible", true);
            innerQuery.whereNotContainedIn("blockedUsers", blocks);
            innerQuery.whereNotEqualTo("activationStatus", true);
            innerQuery.whereNotEqualTo("privacyAccountDisabled", true);

            // The radius is the user's distance filter in kilometres, measured from their stored
            // geopoint.
            innerQuery.whereWithinKilometers("geopoint", currentUser.getGeoPoint(), currentUser.getDistanceFilter());


            // "both" means no gender filter; any other value must equal the author's gender
            // exactly.
            if (!currentUser.getPrefGender().equals("both")) {
                innerQuery.whereEqualTo("gender", currentUser.getPrefGender());
            }

            ParseQuery<HangoutSpot> query = HangoutSpot.createQuery();
            query.whereMatchesQuery("author", innerQuery);
            query.whereEqualTo("active", true);
            // Spots the user has already liked or passed on are excluded.
            query.whereNotContainedIn("likers_id", Collections.singleton(currentUser.getObjectId()));
            query.whereNotContainedIn("no_likers_id",Collections.singleton( currentUser.getObjectId()));
            // The author object is fetched with each spot, so the results carry author data
            // without further queries.
            query.include("author");

            // Results are handled by HangoutQueryCallback on completion; this method returns
            // before they arrive.
            query.findInBackground(new HangoutQueryCallback(this));

            // Asked again on each load, so a granted permission also refreshes the last known
            // location.
            requestLocationPermission();
        } else {
            showContent(false);
            imageView.setImageResource(R.drawable.ic_location);
            titleText.setText(R.string.loca_n_found);
            briefText.setText(R.string.trying_update);


            // From API 23 on, location permissions are granted at runtime and must be requested.
            // Below that they come at install, so the last location can be read directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                app.utils.Permissions.Callback chatTaskHolder = new PermissionCallback(this);
                app.utils.Permissions.Manager.request(chatTaskHolder,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                );
            } else {
                fetchLastLocation();
            }
        }
    }

    public final void startLocationUpdates() {
        // Returns only when neither fine nor coarse location is granted; either one alone is
        // enough.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Callbacks are delivered on the main looper, so the callback above can touch currentUser
        // without switching threads.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    public final void stopLocationUpdates() {
        // Removing the callback also clears updates that were never started, so onPause and
        // onResume can always call it.
        locationClient.removeLocationUpdates(locationCallback);
    }

    public RewardedAd loadInterstitialAd(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        String unit_id = "YOUR_REWARDED_AD_UNIT_ID";
        // The load completes asynchronously, and the callbacks below set the fragment fields when
        // it finishes.
        RewardedAd.load(activity, unit_id, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                Log.d("Admob", loadAdError.getMessage());
                // A failure clears the stored ad and adLoaded but leaves adsAvailable as it was.
                interstitialAd = null;
                adLoaded = false;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                RewardedAd rewarded = ad;
                interstitialAd = rewarded;
                // Sets adLoaded and adsAvailable to true together.
                adLoaded = adsAvailable = true;
                Log.d("Admob", "Ad successfully loaded");
            }
        });

        // Returns the field as it stood when called, not the ad from this request, which arrives
        // later through onAdLoaded.
        return interstitialAd;
    }

    /** The location permission callback; the listeners it starts reach the fragment through it. */
    public abstract class LocationOwner implements app.utils.Permissions.Callback {
        public final HangoutSpotFragment fragment = HangoutSpotFragment.this;
    }
}
