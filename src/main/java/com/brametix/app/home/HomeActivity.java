package com.brametix.app.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.home.listeners.BottomNavListener;
import app.home.listeners.ConnectingStateRunnable;
import app.home.listeners.EncountersShowcaseListener;
import app.home.listeners.FilterClickListener;
import app.home.listeners.HomeFilterClickListener;
import app.home.listeners.HomeMenuClickListener;
import app.home.listeners.HomePermissionHandler;
import app.home.listeners.NearbyShowcaseListener;
import app.home.listeners.ProfileCompletionCallback;
import app.home.listeners.PhotoCountListener;
import app.model2.AppUser;
import app.model2.Message;
import app.model2.Picture;
import app.modules.connectivity.AccessChecker;
import app.preferences.AppPreferences;
import app.ui.showcase.ShowcaseView;

import com.brametix.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.net.URI;

/**
 * The home screen: a toolbar with two actions, the current tab's fragment in frame_layout and the
 * bottom navigation over the tabs. Tabs are named NEAR_BY, ENCOUNTERS, CONNECTIONS, STREAMING,
 * MY_PROFILE and HANGOUT_SPOT; the bottom navigation holds the first five (material's
 * BottomNavigationView takes at most five), HANGOUT_SPOT is opened by the connections tab's second
 * toolbar action (FilterClickListener).
 */
public class HomeActivity extends AppCompatActivity {

    public static final String NEAR_BY = "NEAR_BY";
    public static final String ENCOUNTERS = "ENCOUNTERS";
    public static final String CONNECTIONS = "CONNECTIONS";
    public static final String STREAMING = "STREAMING";
    public static final String MY_PROFILE = "MY_PROFILE";
    public static final String HANGOUT_SPOT = "HANGOUT_SPOT";

    public AppUser currentUser;
    public AppPreferences preferences;
    public Dialog dialog;

    /** A profile to open once home is up (from a notification): the user's id, name and why. */
    public String userId;
    public String userName;
    public String pendingAction;
    public String pendingProfile;

    public ParseLiveQueryClient liveQueryClient;
    public ParseQuery<Picture> photoQuery;
    public SubscriptionHandling<Picture> photoSubscription;
    public SubscriptionHandling<Picture> subscription;

    public AccessChecker accessChecker;
    public LinearLayout noConnectionLayout;
    public TextView noConnectionTitle;
    public TextView noConnectionText;
    /** The connecting state shows in the same banner as the lost connection. */
    public LinearLayout connectingLayout;
    public TextView connectingTitle;
    public TextView connectingDescription;

    public BottomNavigationView bottomNav;
    public TextView badgeView;
    public TextView titleView;
    public ImageView menuView;
    public ImageView filterView;
    public Fragment currentFragment;
    private String currentTab;
    private ConnectivityManager.NetworkCallback networkCallback;
    public ShowcaseView showcaseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        currentUser = AppUser.currentFetched();
        preferences = new AppPreferences(this);
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        pendingAction = getIntent().getStringExtra("action");
        liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(getString(R.string.parse_live_query_url)));
        accessChecker = new AccessChecker(getString(R.string.parse_server_url) + "health");

        titleView = findViewById(R.id.toolbar_title);
        menuView = findViewById(R.id.toolbar_menu);
        filterView = findViewById(R.id.toolbar_filter);
        noConnectionLayout = connectingLayout = findViewById(R.id.no_connection_layout);
        noConnectionTitle = connectingTitle = findViewById(R.id.no_connection_title);
        noConnectionText = connectingDescription = findViewById(R.id.no_connection_text);
        badgeView = findViewById(R.id.badge_view);
        bottomNav = findViewById(R.id.bottom_navigation);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));

        if (savedInstanceState == null) {
            bottomNav.setSelectedItemId(R.id.navigation_nearby);
        }
        updateBadges();
        new ConnectingStateRunnable(this).run();
        // Location, for the nearby people and the encounters, is asked at start.
        app.utils.Permissions.Manager.register(this);
        app.utils.Permissions.Manager.request(new HomePermissionHandler(this), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                runOnUiThread(new ConnectingStateRunnable(HomeActivity.this));
            }

            @Override
            public void onLost(Network network) {
                runOnUiThread(new ConnectingStateRunnable(HomeActivity.this));
            }
        };
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.utils.Permissions.Manager.register(this);
        // Unread messages to the user make the messages badge.
        if (currentUser != null) {
            ParseQuery<Message> unread = ParseQuery.getQuery(Message.class);
            unread.whereEqualTo("toUserId", currentUser.getObjectId());
            unread.whereEqualTo("read", false);
            unread.countInBackground(new PhotoCountListener(this));
            // The profile checks at start run on the user's pictures.
            ParseQuery<Picture> pictures = ParseQuery.getQuery(Picture.class);
            pictures.whereEqualTo("authorId", currentUser.getObjectId());
            pictures.findInBackground(new ProfileCompletionCallback(this));
        }
    }

    /** The permission helper asks from this activity with its own code, which no fragment gets: it gets the answer here. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        app.utils.Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Results started on this activity for a tab (the location settings resolution) go on to the tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null)
            currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        if (photoSubscription != null) {
            liveQueryClient.unsubscribe(photoQuery, photoSubscription);
        }
        super.onDestroy();
    }

    /** The bottom navigation's choice: shows the item's tab. */
    public boolean onTabSelected(int itemId) {
        if (itemId == R.id.navigation_nearby) {
            showTab(NEAR_BY);
        } else if (itemId == R.id.navigation_encounters) {
            showTab(ENCOUNTERS);
        } else if (itemId == R.id.navigation_mess) {
            showTab(CONNECTIONS);
        } else if (itemId == R.id.navigation_live) {
            showTab(STREAMING);
        } else if (itemId == R.id.navigation_profile) {
            showTab(MY_PROFILE);
        } else {
            return false;
        }
        return true;
    }

    /** Puts the tab's fragment in frame_layout, tagged with the tab's name. */
    public void showTab(String tab) {
        currentTab = tab;
        currentFragment = createTabFragment(tab);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, currentFragment, tab)
                .commit();
    }

    /**
     * The fragment of each tab. The areas' fragments (NearbyFragment, ChatFragment,
     * ConnectionsFragment, FavoritesFragment, MyProfileFragment, HangoutSpotFragment) take their
     * tab as they join the build; until then a tab shows an empty fragment.
     */
    private Fragment createTabFragment(String tab) {
        if (NEAR_BY.equals(tab))
            return new app.home.nearby.location.NearbyFragment();
        if (CONNECTIONS.equals(tab))
            return new app.connections.ui.ConnectionsFragment();
        if (ENCOUNTERS.equals(tab))
            return new app.crush.listeners.ChatFragment();
        if (STREAMING.equals(tab))
            return new app.home.live.handlers.LiveBroadcastFragment();
        if (HANGOUT_SPOT.equals(tab))
            return new app.hangout.spot.HangoutSpotFragment();
        if (MY_PROFILE.equals(tab))
            return new app.profile.listeners.MyProfileFragment();
        return new Fragment();
    }

    public String getCurrentTab() {
        return currentTab;
    }

    /**
     * Sets the toolbar's two actions for the tab: menuIcon opens the tab's menu action, filterIcon
     * its filter sheet. An icon of 0 hides that action.
     */
    public void setupToolbar(int menuIcon, int filterIcon, String tab) {
        setToolbarIcon(menuView, menuIcon);
        setToolbarIcon(filterView, filterIcon);
        menuView.setOnClickListener(new HomeMenuClickListener(this, tab));
        filterView.setOnClickListener(new FilterClickListener(this, tab));
        showcase(tab);
    }

    /** The hints of the nearby and encounters tabs, until the user has dismissed each once. */
    private void showcase(String tab) {
        if (showcaseView != null && showcaseView.isShowing())
            return;
        if (NEAR_BY.equals(tab) && !preferences.getBoolean("IS_NEARBY_SHOWCASE_SHOWED", false)) {
            showcaseView = new ShowcaseView(this, menuView, R.string.showcase_nearby, new HomeFilterClickListener(this));
            showcaseView.show();
        } else if (ENCOUNTERS.equals(tab) && !preferences.getBoolean("IS_ENCOUNTERS_SHOWCASE_SHOWED", false)) {
            showcaseView = new ShowcaseView(this, filterView, R.string.showcase_encounters, new EncountersShowcaseListener(this));
            showcaseView.show();
        }
    }

    /** After the nearby hint, the hint of the filter action. */
    public void filterShowCase(View target) {
        showcaseView = new ShowcaseView(this, target, R.string.showcase_filter, new NearbyShowcaseListener(this));
        showcaseView.show();
    }

    public void setToolbarConfig(int menuIcon, int filterIcon, String tab) {
        setupToolbar(menuIcon, filterIcon, tab);
    }

    public void setupNavigationBar(int menuIcon, int filterIcon, String tab) {
        setupToolbar(menuIcon, filterIcon, tab);
    }

    public void setNavigationBarIcons(int menuIcon, int filterIcon, String tab) {
        setupToolbar(menuIcon, filterIcon, tab);
    }

    public void selectTab(int menuIcon, int filterIcon, String tab) {
        setupToolbar(menuIcon, filterIcon, tab);
    }

    private static void setToolbarIcon(ImageView view, int icon) {
        if (icon == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(icon);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the stored total of the messages counters on the messages tab. */
    public void updateBadges() {
        int count = preferences.getInt("COUNTER_ALL");
        updatePhotoBadge(count, count > 0);
    }

    public void updatePhotoBadge(int count, boolean visible) {
        badgeView.setText(String.valueOf(count));
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
