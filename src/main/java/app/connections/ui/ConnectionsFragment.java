/*
 * Shows the current user's connections in a vertical RecyclerView, with a horizontal spotlight
 * list and unread counters per category. onCreate builds the backing lists, the adapters and the
 * counters read from preferences. onCreateView then binds the views and click listeners, starts
 * loadAll and shows the counters. onResume reissues the count queries, subscribes to live create
 * and update events for connections to or from the user, and reloads whichever tab the showing
 * flags select. The load methods set those flags, build an OR of Parse queries and hand results to
 * callback objects that receive this fragment; onPause drops the live subscription that onResume
 * stored.
 */
package app.connections.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.modules.expansionpanel.ExpansionLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import app.chat.list.ConversationAdapter;
import app.chat.list.SpotlightAdapter2;
import app.model2.AppUser;
import app.model2.Connection;
import app.preferences.AppPreferences;
import app.chat.actions.AppUtils;

public class ConnectionsFragment extends Fragment {
    /**
     * Serves both as the fallback for the counter preferences and as the orientation passed to the
     * spotlight layout manager, where 0 is LinearLayoutManager.HORIZONTAL.
     */
    public static final int DEFAULT_VALUE =
            0;
    public SpotlightAdapter2 spotlightAdapter;
    public RecyclerView connectionsRecycler;
    public LinearLayout emptyView;
    public ConversationAdapter connectionsAdapter;
    public LinearLayout emptyLayout;
    public LinearLayout loadingLayout;
    public ArrayList<Connection> messages;
    /**
     * Backs connectionsAdapter; ConnectionListCallback refills it in place with clear and addAll,
     * so the adapter never needs a new list reference.
     */
    public ArrayList<Connection> connectionItems;
    public AppUser currentUser;
    public ExpansionLayout expansionLayout;
    public ParseLiveQueryClient liveQueryClient;
    public TextView hangoutCounterText, crushCounterText;
    /**
     * Read from preferences in onCreate and shown through updateCounters at the end of
     * onCreateView.
     */
    public int messageCounter, favoritesCounter, hangoutCounter, crushCounter;
    public String currentFilter = "";
    /**
     * After any load method runs, exactly one of these four flags is true; onResume checks them in
     * this order to reload the same tab. Before any load, showingAll is already true.
     */
    public boolean showingAll = true;
    public boolean showingChats = false;
    public boolean showingVisitors = false;
    public boolean showingFavorites = false;
    /**
     * Set by loadChats and loadAll; loadFavorites and loadVisitors build local queries and leave
     * it unchanged.
     */
    public ParseQuery<Connection> currentQuery;
    public boolean isRefreshing;
    public AppPreferences preferences;
    /**
     * Set by loadInterstitialAd's callback when a rewarded ad arrives, and reset to null with
     * adLoaded false when loading fails.
     */
    public RewardedAd interstitialAd;
    public TextView titleText, briefText;
    public ImageView imageView;
    public LinearLayout chatsLayout, onlineLayout, visitsLayout, likesLayout, favoritesLayout, hangoutLayout, crushLayout;
    public ImageView clearChatsIcon, clearOnlineIcon, clearVisitsIcon, clearFavoritesIcon, clearHangoutIcon, clearCrushIcon;
    public TextView chatsCounterText, favoritesCounterText;
    public ImageView headerIcon, clearHeaderIcon;
    public ImageView filterIcon, clearButton, arrowIcon;
    public View noFilterIcon;
    public ExpansionLayout refreshLayout;
    public boolean isFiltered, filterSelected;
    public TextView counterText, connectionTypeText;
    public ImageView headerIndicator;
    public boolean adLoaded = false;
    public BottomSheetDialog bottomSheetDialog, pendingRefresh;
    public View lineView;
    public boolean isLoaded;
    public boolean isLoading = false;
    /**
     * One instance is shared by all six category clear icons and the header clear icon.
     */
    public View.OnClickListener headerClickListener = new AllConnectionsClickListener(this);
    /**
     * Stored in onResume together with liveQuery so that onPause unsubscribes exactly the pair
     * that was subscribed.
     */
    public SubscriptionHandling<Connection> liveSubscription;
    private ParseQuery<Connection> liveQuery;

    /**
     * Runs before onCreateView, so the lists, adapters, preferences and counters created here
     * exist when the views are bound and loadAll starts.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.currentUser = (AppUser) ParseUser.getCurrentUser();
        this.messages = new ArrayList<>();
        this.spotlightAdapter = new SpotlightAdapter2(getActivity(), this.messages);


        this.connectionItems = new ArrayList<>();
        // The adapter gets this fragment and the current user along with the list it displays.
        this.connectionsAdapter = new ConversationAdapter(getActivity(), this,
                this.connectionItems, this.currentUser);
        preferences = new AppPreferences(getActivity());
        // Missing keys fall back to DEFAULT_VALUE, so on a first run each category starts at zero.
        messageCounter = preferences.getInt("COUNTER_MESSAGES", DEFAULT_VALUE);
        favoritesCounter = preferences.getInt("COUNTER_FAVORITES", DEFAULT_VALUE);
        hangoutCounter = preferences.getInt("COUNTER_HANGOUT", DEFAULT_VALUE);
        crushCounter = preferences.getInt("COUNTER_CRUSH", DEFAULT_VALUE);


    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.activity_connections, viewGroup, false);
        // Read again so the queries started from this view use the user logged in at the time the
        // view is created.
        currentUser = (AppUser) ParseUser.getCurrentUser();
        final RecyclerView spotlightList = view.findViewById(R.id.spotlight_rv);
        this.connectionsRecycler = view.findViewById(R.id.connections_rv);
        // Both names reference one ExpansionLayout; the same holds for filterIcon and headerIcon,
        // noFilterIcon and counterText, arrowIcon and headerIndicator, and clearButton and
        // clearHeaderIcon, so a change made through either name affects the same view.
        this.refreshLayout = this.expansionLayout = view.findViewById(R.id.expansionLayout);

        this.chatsLayout = view.findViewById(R.id.chats_layout);
        this.onlineLayout = view.findViewById(R.id.online_layout);
        this.visitsLayout = view.findViewById(R.id.vitits_layout);
        this.likesLayout = view.findViewById(R.id.likes_layout);
        this.favoritesLayout = view.findViewById(R.id.favorites_layout);
        this.hangoutLayout = view.findViewById(R.id.hangout_layout);
        this.crushLayout = view.findViewById(R.id.crush_layout);
        this.filterIcon = this.headerIcon = view.findViewById(R.id.icon_header);
        this.noFilterIcon = this.counterText = view.findViewById(R.id.counter_txt);
        this.connectionTypeText = view.findViewById(R.id.connection_type);
        this.arrowIcon = this.headerIndicator = view.findViewById(R.id.headerIndicator);
        this.clearButton = this.clearHeaderIcon = view.findViewById(R.id.clear_header);
        this.chatsCounterText = view.findViewById(R.id.chats_counter_txt);
        this.favoritesCounterText = view.findViewById(R.id.favorites_counter_txt);
        this.hangoutCounterText = view.findViewById(R.id.hangout_counter_txt);
        this.crushCounterText = view.findViewById(R.id.crush_counter_txt);
        this.clearChatsIcon = view.findViewById(R.id.clear_chats);
        this.clearOnlineIcon = view.findViewById(R.id.clear_online);
        this.clearVisitsIcon = view.findViewById(R.id.clear_visits);
        this.clearFavoritesIcon = view.findViewById(R.id.clear_favorites);
        this.clearHangoutIcon = view.findViewById(R.id.clear_hangout);
        this.clearCrushIcon = view.findViewById(R.id.clear_crush);
        this.emptyView = view.findViewById(R.id.empty_view);
        this.emptyLayout = view.findViewById(R.id.empty_layout);
        this.loadingLayout = view.findViewById(R.id.loading);
        this.imageView = view.findViewById(R.id.image);
        this.titleText = view.findViewById(R.id.title);
        this.briefText = view.findViewById(R.id.brief);
        this.lineView = view.findViewById(R.id.line_view);
        // Every clear icon shares headerClickListener, so a single handler serves all categories
        // and the header.
        this.clearChatsIcon.setOnClickListener(this.headerClickListener);
        this.clearOnlineIcon.setOnClickListener(this.headerClickListener);
        this.clearVisitsIcon.setOnClickListener(this.headerClickListener);
        this.clearFavoritesIcon.setOnClickListener(this.headerClickListener);
        this.clearHangoutIcon.setOnClickListener(this.headerClickListener);
        this.clearCrushIcon.setOnClickListener(this.headerClickListener);
        this.clearHeaderIcon.setOnClickListener(this.headerClickListener);
        // The online row starts hidden, though it still gets a click listener further down.
        this.onlineLayout.setVisibility(View.GONE);


        // getActivity is null when the fragment is detached; the cast assumes the host is a
        // HomeActivity, whose selectTab receives the user's status, the hangout icon and the
        // CONNECTIONS key.
        if (getActivity() != null) {
            loadInterstitialAd(getActivity());
            ((HomeActivity) getActivity()).selectTab(
                    AppUtils.getUserStatus(this.currentUser),
                    R.drawable.ic_hangout_,
                    "CONNECTIONS"
            );

        }
        // Tells the host that this fragment takes part in the options menu, which routes menu
        // creation to onCreateOptionsMenu.
        setHasOptionsMenu(true);
        LinearLayoutManager spotlightManager = new LinearLayoutManager(getActivity());
        // 0 makes the spotlight list horizontal, while the connections list below passes 1,
        // LinearLayoutManager.VERTICAL.
        spotlightManager.setOrientation(DEFAULT_VALUE);
        spotlightList.setAdapter(spotlightAdapter);
        // Keeps up to twelve off-screen item views bound, so scrolling back a short distance does
        // not rebind them.
        spotlightList.setItemViewCacheSize(12);
        spotlightList.setHasFixedSize(false);
        spotlightList.setNestedScrollingEnabled(true);
        spotlightList.setBackgroundResource(R.color.white);
        // setBackgroundColor replaces the drawable set on the previous line, so the list ends with
        // a plain white color background.
        spotlightList.setBackgroundColor(Color.WHITE);
        spotlightList.setLayoutManager(spotlightManager);

        LinearLayoutManager connectionsManager = new LinearLayoutManager(getActivity());
        connectionsManager.setOrientation(1);
        connectionsRecycler.setAdapter(connectionsAdapter);
        connectionsRecycler.setItemViewCacheSize(12);
        connectionsRecycler.setHasFixedSize(false);
        connectionsRecycler.setNestedScrollingEnabled(true);
        connectionsRecycler.setBackgroundResource(R.color.white);
        connectionsRecycler.setBackgroundColor(Color.WHITE);
        connectionsRecycler.setLayoutManager(connectionsManager);

        // The stored message and favorite counts are reset to zero, but the fields read in
        // onCreate keep their values; with messageCounter at 3, the counter shown below still
        // reads 3 while the preference now holds 0.
        preferences.putInt(
                "COUNTER_MESSAGES",
                DEFAULT_VALUE
        );
        preferences.putInt(
                "COUNTER_FAVORITES",
                DEFAULT_VALUE
        );

        // Shows the loading state and fetches every connection type, which also sets showingAll.
        loadAll(true);
        // The third argument lands in hangoutCounterText and the fourth in crushCounterText; with
        // 2, 1, 0 and 3 the total counter shows 6.
        updateCounters(messageCounter, favoritesCounter, hangoutCounter, crushCounter);
        // Added only when the listener list does not already hold an equal entry.
        ExpansionLayoutListener expansionListener = new ExpansionLayoutListener(this);
        if (!this.expansionLayout.listeners.contains(expansionListener)) {
            this.expansionLayout.listeners.add(expansionListener);
        }

        // Each category row gets its own listener object, built with a reference to this fragment.
        this.chatsLayout.setOnClickListener(new ChatsTabClickListener(this));

        this.onlineLayout.setOnClickListener(new OnlineFilterClickListener(this));

        this.visitsLayout.setOnClickListener(new VisitsClickListener(this));
        this.likesLayout.setOnClickListener(new LikedYouClickListener(this));

        this.favoritesLayout.setOnClickListener(new FavoritesClickListener(this));

        this.hangoutLayout.setOnClickListener(new HangoutClickListener(this));
        this.crushLayout.setOnClickListener(new CrushesTabClickListener(this));
        // Starts an ad load whose result replaces interstitialAd when its callback runs.
        this.loadInterstitialAd(getActivity());
        return view;
    }

    public void onPause() {
        super.onPause();
        // Releases the subscription made in onResume, which must have run before, since both
        // liveQuery and liveSubscription are set there.
        liveQueryClient.unsubscribe(liveQuery, liveSubscription);
    }

    /**
     * Runs each time the fragment returns to the foreground, so every count and the current list
     * are fetched again and a new live subscription replaces the one dropped in onPause.
     */
    public void onResume() {
        super.onResume();

        // Matched conversations
        ParseQuery<Connection> sendQuery = Connection.createQuery();
        sendQuery.whereEqualTo(
                "fromUser",
                currentUser
        );
        sendQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );

        ParseQuery<Connection> receiveQuery = Connection.createQuery();
        receiveQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        receiveQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );

        ArrayList queries = new ArrayList();
        queries.add(receiveQuery);
        queries.add(sendQuery);

        // The OR matches messages the user sent or received; the constraints added after it apply
        // to the combined result, so only MATCHED entries whose two user pointers are set come
        // back, most recently updated first.
        ParseQuery query = ParseQuery.or(queries);
        query.whereEqualTo(
                "messageType",
                "MATCHED"
        );
        query.orderByDescending("updatedAt");
        query.whereExists("fromUser");
        query.whereExists("toUser");
        // include fetches the pointed-to objects in the same request, so the callback can read
        // both users and the message without further fetches.
        query.include("fromUser");
        query.include("toUser");
        query.include("message");
        // This result goes to ConnectionsLoadCallback, separately from the tab list reloaded at
        // the end of this method.
        query.findInBackground(new ConnectionsLoadCallback(this));

        ParseQuery<Connection> messageQuery = Connection.createQuery();
        messageQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        messageQuery.whereEqualTo(
                "read",
                Boolean.FALSE
        );
        messageQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );
        // Excluding CRUSH keeps crush messages out of this unread count; crushQuery counts them on
        // its own.
        messageQuery.whereNotEqualTo(
                "messageType",
                "CRUSH"
        );
        // countInBackground returns only the number of matches, not the objects, and passes it to
        // MessageCountCallback.
        messageQuery.countInBackground(new MessageCountCallback(this));

        ParseQuery<Connection> favoritesQuery = Connection.createQuery();
        favoritesQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        favoritesQuery.whereEqualTo(
                "read",
                Boolean.FALSE
        );
        favoritesQuery.whereEqualTo(
                "type",
                "FAVORITE"
        );
        // Counts unread favorites received by the user.
        favoritesQuery.countInBackground(new FavoritesCountCallback(this));

        ParseQuery<Connection> hangoutQuery = Connection.createQuery();
        hangoutQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        hangoutQuery.whereEqualTo(
                "read",
                Boolean.FALSE
        );
        hangoutQuery.whereEqualTo(
                "type",
                "HANGOUT"
        );
        // Counts unread hangouts received by the user.
        hangoutQuery.countInBackground(new HangoutCountCallback(this));

        ParseQuery<Connection> crushQuery = Connection.createQuery();
        crushQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        crushQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );
        // Unlike the three counts above, this query has no read constraint, so read and unread
        // crush messages are both counted.
        crushQuery.whereEqualTo(
                "messageType",
                "CRUSH"
        );

        crushQuery.countInBackground(new CrushCountCallback(this));
        try {
            // The client is built once from the live query URL in resources and reused on later
            // resumes; connectIfNeeded connects it when it is not already connected.
            if (liveQueryClient == null) liveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(getString(R.string.parse_live_query_url)));
            liveQueryClient.connectIfNeeded();
        } catch (URISyntaxException ex) {

            // A malformed URL is only logged, and liveQueryClient keeps whatever value it had
            // before this call.
            ex.printStackTrace();
        }


        ParseQuery<Connection> messagesToUser = Connection.createQuery();
        messagesToUser.whereEqualTo(
                "toUser",
                currentUser
        );

        ParseQuery<Connection> messagesFromUser = Connection.createQuery();
        messagesFromUser.whereEqualTo(
                "fromUser",
                currentUser
        );

        ArrayList<ParseQuery<Connection>> arrayQuery = new ArrayList<>();
        arrayQuery.add(messagesToUser);
        arrayQuery.add(messagesFromUser);

        // Matches every connection of any type to or from the user, wider than any list query, so
        // live events arrive for all categories.
        ParseQuery parseQuery = ParseQuery.or(arrayQuery);
        liveQuery = parseQuery;
        liveSubscription = liveQueryClient.subscribe(parseQuery);
        // Creation events go to ConnectionsEventListener, updates to LiveQueryEventCallback and
        // unsubscription to LiveQueryUnsubscribeCallback, each holding this fragment.
        liveSubscription
                .handleEvent(SubscriptionHandling.Event.CREATE, new ConnectionsEventListener(this))
                .handleEvent(SubscriptionHandling.Event.UPDATE, new LiveQueryEventCallback(this))
                .handleUnsubscribe(new LiveQueryUnsubscribeCallback(this));


        // Reloads the last selected tab with showLoading false, so the content on screen stays
        // visible while the refresh runs; if none of the four flags is set, no list is reloaded.
        if (showingAll) {
            loadAll(false);
        } else if (showingChats) {
            loadChats(false);
        } else if (showingVisitors) {
            loadVisitors(false);
        } else if (showingFavorites) {
            loadFavorites(false);
        }

    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Loads chat conversations from the server
     */
    public final void loadChats(boolean showLoading) {
        // The flags are set before the query runs, so onResume repeats this tab even if the query
        // fails.
        showingAll = false;
        showingChats = true;
        showingVisitors = false;
        showingFavorites = false;

        if (showLoading) {
            showLoading();
        }

        // Query messages sent by current user
        ParseQuery<Connection> sendQuery = Connection.createQuery();
        sendQuery.whereEqualTo(
                "fromUser",
                currentUser
        );
        sendQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );

        // Query messages received by current user
        ParseQuery<Connection> receiveQuery = Connection.createQuery();
        receiveQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        receiveQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );

        // Combine queries with OR condition
        ArrayList<ParseQuery<Connection>> queries = new ArrayList<>();
        queries.add(receiveQuery);
        queries.add(sendQuery);

        // Constraints added after ParseQuery.or apply to every branch, so only CHAT messages of
        // type MESSAGE in either direction remain.
        currentQuery = ParseQuery.or(queries);
        currentQuery.whereEqualTo(
                "messageType",
                "CHAT"
        );
        currentQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );
        currentQuery.orderByDescending("updatedAt");
        currentQuery.include("fromUser");
        currentQuery.include("toUser");
        currentQuery.include("message");
        // The showLoading flag is handed on to ChatListFindCallback along with this fragment.
        currentQuery.findInBackground(new ChatListFindCallback(this, showLoading));
    }

    /**
     * Loads all connection types from the server
     */
    public final void loadAll(boolean showLoading) {
        // Marks the all tab as current so onResume reloads it.
        showingAll = true;
        showingChats = false;
        showingVisitors = false;
        showingFavorites = false;

        if (showLoading) {
            showLoading();
        }

        // Query sent messages
        ParseQuery<Connection> sendQuery = Connection.createQuery();
        sendQuery.whereEqualTo(
                "fromUser",
                currentUser
        );
        sendQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );

        // Query received messages
        ParseQuery<Connection> receiveQuery = Connection.createQuery();
        receiveQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        receiveQuery.whereEqualTo(
                "type",
                "MESSAGE"
        );

        // Query visits
        ParseQuery<Connection> visitsQuery = Connection.createQuery();
        visitsQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        visitsQuery.whereEqualTo(
                "type",
                "VISITOR"
        );

        // Query favorites sent
        ParseQuery<Connection> fromFavoritesQuery = Connection.createQuery();
        fromFavoritesQuery.whereEqualTo(
                "fromUser",
                currentUser
        );
        fromFavoritesQuery.whereEqualTo(
                "type",
                "FAVORITE"
        );

        // Query favorites received
        ParseQuery<Connection> toFavoritesQuery = Connection.createQuery();
        toFavoritesQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        toFavoritesQuery.whereEqualTo(
                "type",
                "FAVORITE"
        );

        // Query hangouts sent
        ParseQuery<Connection> fromHangoutQuery = Connection.createQuery();
        fromHangoutQuery.whereEqualTo(
                "fromUser",
                currentUser
        );
        fromHangoutQuery.whereEqualTo(
                "type",
                "HANGOUT"
        );

        // Query hangouts received
        ParseQuery<Connection> toHangoutQuery = Connection.createQuery();
        toHangoutQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        toHangoutQuery.whereEqualTo(
                "type",
                "HANGOUT"
        );

        // Combine queries with OR condition
        ArrayList<ParseQuery<Connection>> queries = new ArrayList<>();
        queries.add(receiveQuery);
        queries.add(sendQuery);
        queries.add(visitsQuery);
        queries.add(fromFavoritesQuery);
        queries.add(toFavoritesQuery);
        queries.add(fromHangoutQuery);
        queries.add(toHangoutQuery);

        // No outer constraint follows, so the result is the plain union of the seven branches; a
        // VISITOR row sent by the user, for example, is left out because only received visits are
        // queried.
        currentQuery = ParseQuery.or(queries);
        currentQuery.orderByDescending("updatedAt");
        currentQuery.include("fromUser");
        currentQuery.include("toUser");
        currentQuery.include("message");
        // Besides users and message, this query also fetches the call pointer.
        currentQuery.include("call");
        currentQuery.findInBackground(new ConnectionListFindCallback(this, showLoading));
    }

    /**
     * Loads favorites from the server
     */
    public final void loadFavorites(boolean showLoading) {
        showingAll = false;
        showingChats = false;
        showingVisitors = false;
        // Marks favorites as the current tab so onResume reloads it.
        showingFavorites = true;

        if (showLoading) {
            showLoading();
        }

        // Query favorites sent by current user
        ParseQuery<Connection> sendFavoritesQuery = Connection.createQuery();
        sendFavoritesQuery.whereEqualTo(
                "fromUser",
                currentUser
        );
        sendFavoritesQuery.whereEqualTo(
                "type",
                "FAVORITE"
        );

        // Query favorites received by current user
        ParseQuery<Connection> receiveFavoritesQuery = Connection.createQuery();
        receiveFavoritesQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        receiveFavoritesQuery.whereEqualTo(
                "type",
                "FAVORITE"
        );

        // Combine queries with OR condition
        ArrayList<ParseQuery<Connection>> queries = new ArrayList<>();
        queries.add(sendFavoritesQuery);
        queries.add(receiveFavoritesQuery);

        ParseQuery favoritesQuery = ParseQuery.or(queries);
        // Favorites in either direction are returned, ordered by creation time rather than by last
        // update as in the message lists.
        favoritesQuery.whereEqualTo(
                "type",
                "FAVORITE"
        );
        favoritesQuery.include("toUser");
        favoritesQuery.include("fromUser");
        favoritesQuery.orderByDescending("createdAt");
        favoritesQuery.findInBackground(new FavoriteListCallback(this, showLoading));
    }

    /**
     * Loads visitors from the server
     */
    public final void loadVisitors(boolean showLoading) {
        showingAll = false;
        showingChats = false;
        showingVisitors = true;
        showingFavorites = false;

        if (showLoading) {
            showLoading();
        }

        // Lists only visits received by the user; just the visiting user is included, since toUser
        // is always the current user.
        ParseQuery visitorsQuery = Connection.createQuery();
        visitorsQuery.whereEqualTo(
                "toUser",
                currentUser
        );
        visitorsQuery.whereEqualTo(
                "type",
                "VISITOR"
        );
        visitorsQuery.include("fromUser");
        visitorsQuery.orderByDescending("createdAt");
        visitorsQuery.findInBackground(new VisitListCallback(this, showLoading));
    }

    /**
     * Starts loading an ad asynchronously and returns the ad loaded so far, if any
     */
    public RewardedAd loadInterstitialAd(Activity activity) {
        AdRequest adRequestBuilder = new AdRequest.Builder().build();

        // load returns at once; the callback sets interstitialAd and adLoaded later, on success or
        // failure.
        RewardedAd.load(
                activity,
                "ca-app-pub-0000000000000000/0000000000",
                adRequestBuilder,
                new RewardedAdLoadCallback() {
                    public void onAdFailedToLoad(LoadAdError _loadAdError) {
                        String adError = _loadAdError.getMessage();
                        Log.d("Admob", adError);
                        interstitialAd = null;
                        adLoaded = false;
                    }

                    public void onAdLoaded(RewardedAd _interstitialAd) {
                        RewardedAd interstitialAdInstance = _interstitialAd;
                        interstitialAd = interstitialAdInstance;
                        adLoaded = true;
                        Log.d("Admob", "Ad successfully loaded");
                    }
                }
        );
        // Returned before this load's callback can run, so the value is what an earlier load left,
        // or null on the first call.
        return interstitialAd;
    }

    /**
     * Displays the list view and hides empty/loading states
     */
    public final void showList() {
        // isAdded guards against query callbacks that arrive after the fragment is detached from
        // its activity.
        if (isAdded()) {
            // Hides emptyLayout, which showLoading makes visible.
            emptyLayout.setVisibility(View.GONE);
            connectionsRecycler.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Displays empty state with provided title, description and image
     */
    public final void showEmptyState(String title, String description, int imageResource) {
        // emptyLayout is left unchanged; after showLoading it is already visible, and this
        // switches emptyView on and the loading view off inside it.
        if (isAdded()) {
            titleText.setText(title);
            briefText.setText(description);
            imageView.setImageResource(imageResource);
            emptyView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            connectionsRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Updates all counter displays with specified values
     */
    public final void updateCounters(int chatCount, int favoriteCount, int visitCount, int likeCount) {
        // Unlike the view-switching methods, this has no isAdded check and expects the views bound
        // in onCreateView.
        chatsCounterText.setText(String.valueOf(chatCount));
        favoritesCounterText.setText(String.valueOf(favoriteCount));
        hangoutCounterText.setText(String.valueOf(visitCount));
        crushCounterText.setText(String.valueOf(likeCount));
        // The total is the plain sum of the four values, for example 2 + 1 + 0 + 3 = 6.
        updateTotalCounter(chatCount + favoriteCount + visitCount + likeCount);
    }

    /**
     * Updates the total counter value
     */
    public final void updateTotalCounter(int value) {
        counterText.setText(String.valueOf(value));
        if (getActivity() != null) {
            // The total is stored as COUNTER_ALL before HomeActivity refreshes its badges; both
            // steps are skipped when no activity is attached, though the text still changes.
            preferences.putInt("COUNTER_ALL", value);
            ((HomeActivity) getActivity()).updateBadges();
        }
    }

    /**
     * Shows loading state and hides other views
     */
    public final void showLoading() {
        // Hides the list and empty view and shows the loading view inside emptyLayout.
        if (isAdded()) {
            connectionsRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }
}
