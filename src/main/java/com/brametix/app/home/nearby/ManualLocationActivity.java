/*
 * Lets the user choose a location, either by searching places or from the device's location.
 * onCreate binds the views and starts with both the progress bar and the list hidden. It builds a
 * fused location client with a high-accuracy request, sets up the Places client, and connects the
 * search box and the people-nearby row to their handlers. checkLocationSettings and
 * requestLocationPermission hand their Task results to separate listener classes. The permissions
 * manager is registered in onCreate and onResume and gets results through
 * onRequestPermissionsResult.
 */
package com.brametix.app.home.nearby;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.nearby.location.LocationFailureListener;
import app.home.nearby.location.LocationSearchWatcher;
import app.home.nearby.location.LocationSuccessListener;
import app.home.nearby.location.ManualLocationClickListener;
import app.home.nearby.location.ManualLocationResolveListener;
import app.home.nearby.location.SettingsSuccessListener;
import app.user.data.NamePair;
import app.model2.AppUser;
import app.ui.widgets.PlacesAdapter;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.location.LocationRequest;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.brametix.app.R;
import com.parse.ParseUser;

import java.util.ArrayList;

public class ManualLocationActivity extends AppCompatActivity {

    
    public ProgressBar progressBar;
    public PlacesAdapter placesAdapter;
    public AppUser currentUser;
    public LocationRequest locationRequest;
    public com.google.android.gms.location.FusedLocationProviderClient locationClient;
    public LinearLayout peopleNearbyLayout;
    public ArrayList<NamePair> places;
    public Toolbar toolbar;
    public EditText searchInput;
    public RecyclerView placesRecyclerView;
    public PlacesClient placesClient;

    // Checks the device location settings against the current location request.
    public static void checkLocationSettings(ManualLocationActivity manualLocationActivity) {
        // If locationRequest is still null, as it is before onCreate runs, the settings request is
        // built with no location requests.
        ArrayList arrayList = new ArrayList();
        LocationRequest locationRequest = manualLocationActivity.locationRequest;
        if (locationRequest != null) {
            arrayList.add(locationRequest);
        }
        com.google.android.gms.location.LocationSettingsRequest settingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build();
        com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> api = com.google.android.gms.location.LocationServices.API;
        Task settingsTask = new SettingsClient(manualLocationActivity).checkLocationSettings(settingsRequest);
        // Listeners added with an Activity are removed when that activity stops, so these
        // callbacks can't fire on a stopped screen.
        settingsTask.addOnSuccessListener(manualLocationActivity, new SettingsSuccessListener(manualLocationActivity));
        settingsTask.addOnFailureListener(manualLocationActivity, new ManualLocationResolveListener(manualLocationActivity));

    }

    // Asks for the location permissions and queries the location client once they are granted.
    public final void requestLocationPermission() {
        app.utils.Permissions.Manager.request(new ChatTaskHolder(this) {
            @Override
            public void onRationale(app.utils.Permissions.Request handler, String... strArr) {
                // Shows msg_permission_required and gives the request handler back to the manager
                // along with it.
                app.utils.Permissions.Manager.showRationale(null, getString(R.string.msg_permission_required), null, handler);
            }

            @Override
            public void onResult(app.utils.Permissions.Result result) {
                // Nothing happens unless every requested permission was granted; a partial grant
                // or a denial is ignored.
                if (result.allGranted()) {
                    Task locationTask = locationClient.getLastLocation();
                    // Here this is the anonymous ChatTaskHolder, not the activity; the listeners
                    // reach the screen through its activity field.
                    locationTask.addOnSuccessListener(ManualLocationActivity.this, new LocationSuccessListener(this));
                    locationTask.addOnFailureListener(new LocationFailureListener(this));
                }
            }
        }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * isLoading takes priority: (true, any) shows only the progress bar, (false, true) shows only
     * the list, and (false, false) hides both.
     */
    public void updateViewState(boolean isLoading, boolean isLocationAvailable) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            placesRecyclerView.setVisibility(View.GONE);
        } else if (isLocationAvailable) {
            progressBar.setVisibility(View.GONE);
            placesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            placesRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_location);
        toolbar = findViewById(R.id.toolbar);
        searchInput = findViewById(R.id.search);
        progressBar = findViewById(R.id.loading);
        placesRecyclerView = findViewById(R.id.places_recycler_view);
        peopleNearbyLayout = findViewById(R.id.people_nearby);
        // Both the progress bar and the list start hidden until a search or location result
        // arrives.
        updateViewState(false, false);
        app.utils.AppHelpers.setStatusBarColor(this, R.color.white);
        app.utils.AppHelpers.setLightStatusBar(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        getSupportActionBar().setElevation(3.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Registered before any request can be made, and again in onResume.
        app.utils.Permissions.Manager.register(this);
        currentUser = (AppUser) ParseUser.getCurrentUser();
        com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> api = com.google.android.gms.location.LocationServices.API;
        locationClient = new com.google.android.gms.location.FusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        // Updates every 10 s, at most every 5 s; priority 100 is
        // LocationRequest.PRIORITY_HIGH_ACCURACY.
        locationRequest.setInterval(1000 * 10);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(100);
        // The Places SDK is initialised only once per process, with the key from the
        // google_api_key_geo string resource.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_api_key_geo));
        }
        placesClient = Places.createClient(this);

        peopleNearbyLayout.setOnClickListener(new ManualLocationClickListener(this));

        places = new ArrayList<>();
        placesAdapter = new PlacesAdapter(this, places);
        // Orientation 1 is vertical.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        linearLayoutManager.setOrientation(1);
        placesRecyclerView.setAdapter(placesAdapter);
        placesRecyclerView.setHasFixedSize(false);
        placesRecyclerView.setBackgroundResource(R.color.white);
        // -1 is opaque white, set as a colour after the white resource background on the previous
        // line.
        placesRecyclerView.setBackgroundColor(-1);
        placesRecyclerView.setLayoutManager(linearLayoutManager);
        // Each text change goes to LocationSearchWatcher. It gets the activity, whose public
        // fields include placesClient, places and placesAdapter.
        searchInput.addTextChangedListener(new LocationSearchWatcher(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's permission result to the permissions manager that made the request.
        app.utils.Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    
    public void onResume() {
        super.onResume();
        // Registers again when the screen comes back to the foreground.
        app.utils.Permissions.Manager.register(this);
    }

    /** The permission callback of requestLocationPermission, holding the screen for its listeners. */
    public abstract static class ChatTaskHolder implements app.utils.Permissions.Callback {
        /**
         * Listeners built inside the callback get the holder, and this field is their way back to
         * the screen.
         */
        public final ManualLocationActivity activity;

        public ChatTaskHolder(ManualLocationActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow uses the same path as the back button.
        onBackPressed();
        return true;
    }
}
