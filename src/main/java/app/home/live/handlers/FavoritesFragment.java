/*
 * Shows live streams in a three-column grid under three tabs: popular, nearby and following. The
 * popular and nearby loaders pick authors through a user query, and the following loader picks
 * them through the current user's Follow rows. Each loader nests that choice into a Streaming
 * query limited to streaming=true and hands the result to a callback object given this fragment.
 * All loaders share the streams list shown by streamAdapter. currentTab lets onResume reload the
 * shown tab without clearing it. A Parse Live Query subscription opened in onResume and dropped in
 * onPause reacts to created and updated streams.
 */
package app.home.live.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import app.chat.list.StreamListAdapter;
import app.ui.dialogs.FilterDialog;
import app.model2.AppUser;
import app.model2.Follow;
import app.model2.Streaming;
import common.ui.ActivityHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class FavoritesFragment extends Fragment {

    /**
     * Index of the popular tab, which is selected and loaded first.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * 0 is popular, 1 nearby and 2 following; onResume reloads by this value, and any other value
     * loads nothing.
     */
    public int currentTab = DEFAULT_TAB;

    /**
     * Created on the first onResume and reused on later resumes.
     */
    public ParseLiveQueryClient liveQueryClient;

    /**
     * Gets no constraints here; the same instance is subscribed in onResume and passed to
     * unsubscribe in onPause.
     */
    public ParseQuery<Streaming> liveQuery = Streaming.createQuery();
    public SubscriptionHandling<Streaming> subscription;

    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyView;
    public LinearLayout emptyLayout;
    public LinearLayout loadingView;
    public ImageView imageView;
    public TextView titleText;
    public TextView briefText;
    public FilterDialog locationHelper;

    public AppUser currentUser;

    /**
     * streamAdapter was built with this list, so it is changed in place and never reassigned.
     */
    public ArrayList<Streaming> streams;
    public StreamListAdapter streamAdapter;

    public FavoritesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, which runs once per fragment instance, so the list and adapter survive
        // a recreated view.
        streams = new ArrayList<>();
        streamAdapter = new StreamListAdapter(getActivity(), streams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_live_broadcast, container, false);
        // The loaders call methods on currentUser, so a signed-in user is required before
        // loadPopular runs below.
        currentUser =  (AppUser) ParseUser.getCurrentUser();
        tabLayout = root.findViewById(R.id.tab);
        refreshLayout = root.findViewById(R.id.streamingList_swipeRefresh);
        recyclerView = root.findViewById(R.id.streamingList_recycler);
        emptyView = root.findViewById(R.id.empty_view);
        emptyLayout = root.findViewById(R.id.empty_layout);
        loadingView = root.findViewById(R.id.loading);
        imageView = root.findViewById(R.id.image);
        titleText = root.findViewById(R.id.title);
        briefText = root.findViewById(R.id.brief);
        AppCompatButton goLiveButton = root.findViewById(R.id.streamingList_goLiveButton);

        // Tab 0 is added selected; tabs 1 and 2 pass getTabCount() == 0, which is false once tab 0
        // exists, so they start unselected.
        TabLayout.Tab item = tabLayout.newTab();
        item.setText(R.string.live_title_popular);
        tabLayout.addTab(item, 0, true);

        item = tabLayout.newTab();
        item.setText(R.string.live_title_nearby);
        tabLayout.addTab(item, 1, tabLayout.getTabCount() == 0);

        item = tabLayout.newTab();
        item.setText(R.string.live_title_following);
        tabLayout.addTab(item, 2, tabLayout.getTabCount() == 0);

        // Both calls run only while attached; the second casts the host to HomeActivity.
        if(getActivity() != null) ActivityHelper.INSTANCE.prepare(getActivity());
        if(getActivity() != null) ((HomeActivity)getActivity()).setupToolbar(R.drawable.ic_navigation_bar_wallet,R.drawable.ic_navigation_bar_filter, "STREAMING");

        goLiveButton.setOnClickListener(new PermissionClickListener(this));

        refreshLayout.setRefreshing(false);
        // A pull reloads the shown tab as a stream's update does; the tab's load callback stops the spinner.
        refreshLayout.setOnRefreshListener(() -> new FavoritesRefreshCallback(this).onEvent(null, null));
        // Three staggered columns scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setAdapter(streamAdapter);
        // Keeps up to 12 off-screen item views before they go to the recycled pool.
        recyclerView.setItemViewCacheSize(12);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setBackgroundResource(R.color.white);
        // -1 is opaque white as a color int and replaces the resource background set on the line
        // before.
        recyclerView.setBackgroundColor(-1);
        recyclerView.setLayoutManager(manager);

        // A forced load that clears the list and shows the loading view, matching currentTab's
        // default of 0.
        loadPopular(true);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after onCreateView has added the tabs, so selecting tab 0 at setup does not
        // start a second load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection records the tab and forces a reload, so the old tab's items are
                // cleared before the new query runs.
                if (tab.getPosition() == 0) {
                    currentTab = 0;
                    loadPopular(true);
                } else if (tab.getPosition() == 1) {
                    currentTab = 1;
                    loadNearby(true);
                } else if (tab.getPosition() == 2) {
                    currentTab = 2;
                    loadFollowing(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getActivity() != null) ActivityHelper.INSTANCE.prepare(getActivity());

        // A resume reloads the remembered tab without clearing the list or showing the loading
        // view.
        if (currentTab == 0) {
            loadPopular(false);
        } else if (currentTab == 1){
            loadNearby(false);
        } else if (currentTab == 2){
            loadFollowing(false);
        }

        try {
            // The client is built once from the live-query URL string resource; a malformed URL is
            // only printed.
            if (liveQueryClient == null) liveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(getString(R.string.parse_live_query_url)));
            liveQueryClient.connectIfNeeded();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Listen for streams being created or updated while the list is shown
        subscription  = liveQueryClient.subscribe(liveQuery);
        // CREATE goes to FavoritesEventCallback and UPDATE to FavoritesRefreshCallback, the same
        // callback a pull to refresh runs; handleUnsubscribe is told of the unsubscribe made in
        // onPause.
        subscription
                .handleEvent(SubscriptionHandling.Event.CREATE, new FavoritesEventCallback(this))
                .handleEvent(SubscriptionHandling.Event.UPDATE, new FavoritesRefreshCallback(this))
                .handleUnsubscribe(new FavoritesUnsubscribeCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume subscribes anew, so unsubscribing here keeps subscriptions from piling up
        // across resumes.
        liveQueryClient.unsubscribe(liveQuery, subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends a load. Success hides emptyLayout. Failure shows emptyView and leaves emptyLayout as
     * showLoading set it. The spinner is hidden either way.
     */
    public final void updateEmptyView(boolean success) {
        if (success) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows emptyLayout with the spinner and hides the empty message until updateEmptyView ends
     * the load.
     */
    public final void showLoading() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }


    public final void loadFollowing(final boolean forceRefresh) {
        // Only a forced refresh clears the shared list and shows the loading view; a plain reload
        // keeps both.
        if(forceRefresh) {
            streams.clear();
        }

        if(forceRefresh) {
            showLoading();
        }

        // Follow rows whose from_author is the current user supply the followed authors.
        ParseQuery<Follow> followQuery = Follow.getQuery();
        followQuery.whereEqualTo("from_author", currentUser);

        // Streams whose author is followed by the current user
        ParseQuery<Streaming> streamingQuery = Streaming.createQuery();
        // The server keeps streams whose author equals the to_author value of any matching Follow
        // row.
        streamingQuery.whereMatchesKeyInQuery("author", "to_author", followQuery);
        streamingQuery.whereEqualTo("streaming", true);
        // Fetches each author object together with its stream, so author fields are readable
        // without another query.
        streamingQuery.include("author");

        streamingQuery.findInBackground(new FavoritesLoadCallback(this));
    }

    public final void loadNearby(final boolean forceRefresh) {
        if(forceRefresh) {
            streams.clear();
        }

        if(forceRefresh) {
            showLoading();
        }

        // One-element list with the current user; it excludes authors whose blockedUsers array
        // holds the current user.
        ArrayList<AppUser> users = new ArrayList<>();
        users.add(currentUser);

        ParseQuery<AppUser> userQuery = AppUser.getUserQuery();
        // Authors must be someone else, with a geopoint flag, avatar, verified photo and birthday,
        // not privacyAlmostInvisible and with activationStatus not true.
        userQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
        userQuery.whereEqualTo("hasGeopoint", true);
        userQuery.whereExists("avatar");
        userQuery.whereEqualTo("photo_verified", true);
        userQuery.whereExists("birthday");
        userQuery.whereNotEqualTo("privacyAlmostInvisible", true);
        userQuery.whereNotContainedIn("blockedUsers", users);
        // For example, an author 1200 km from the current user's geopoint is left out; one 800 km
        // away can match.
        userQuery.whereWithinKilometers("geopoint", currentUser.getGeoPoint(), 1000);
        userQuery.whereNotEqualTo("activationStatus", true);
        // A preference of "both" adds no gender filter; any other value must equal the author's
        // gender.
        if (!currentUser.getPrefGender().equals("both")) {
            userQuery.whereEqualTo("gender", currentUser.getPrefGender());
        }

        ParseQuery<Streaming> streamingQuery = Streaming.createQuery();
        // Keeps streams whose author pointer is among the users the user query matches.
        streamingQuery.whereMatchesQuery("author", userQuery);
        streamingQuery.whereEqualTo("streaming", true);
        streamingQuery.include("author");

        streamingQuery.findInBackground(new NearbyQueryCallback(this));
    }

    /**
     * Same author filters as loadNearby, except there is no distance limit. Authors also need
     * live_stream_counter above 0 and are sorted by that counter, ascending.
     */
    public final void loadPopular(boolean forceRefresh) {
        if(forceRefresh) {
            streams.clear();
        }

        if(forceRefresh) {
            showLoading();
        }

        ArrayList<AppUser> users = new ArrayList<>();
        users.add(currentUser);

        ParseQuery<AppUser> userQuery = AppUser.getUserQuery();
        userQuery.whereNotEqualTo("objectId", currentUser.getObjectId());
        userQuery.whereEqualTo("hasGeopoint", true);
        userQuery.whereExists("avatar");
        userQuery.whereEqualTo("photo_verified", true);
        userQuery.whereGreaterThan("live_stream_counter", 0);
        userQuery.whereExists("birthday");
        userQuery.whereNotEqualTo("privacyAlmostInvisible", true);
        userQuery.whereNotContainedIn("blockedUsers", users);
        userQuery.orderByAscending("live_stream_counter");
        userQuery.whereNotEqualTo("activationStatus", true);
        if (!currentUser.getPrefGender().equals("both")) {
            userQuery.whereEqualTo("gender", currentUser.getPrefGender());
        }

        ParseQuery<Streaming> streamingQuery = Streaming.createQuery();
        streamingQuery.whereMatchesQuery("author", userQuery);
        streamingQuery.whereEqualTo("streaming", true);
        streamingQuery.include("author");

        streamingQuery.findInBackground(new PopularQueryCallback(this));
    }
}
