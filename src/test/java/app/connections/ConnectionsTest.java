/*
 * Robolectric tests for the connections tab, run against a backend server reached through REST.
 * setUp seeds six users and six Connections rows (two tied to Message rows) for a logged-in,
 * photo-verified user. It then launches the splash screen, follows the intent it starts into the
 * home activity, opens the connections tab and waits until the fragment holds all six items. Each
 * test drives the fragment's views, adapters and callbacks directly, or changes server rows and
 * waits until the list or the stored rows reach the expected state. row and indexOf bind list rows
 * so a test can find one by type and displayed name.
 */
package app.connections;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.app.SplashScreen;
import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.connections.ChatActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.parse.ParseException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chat.list.ConversationAdapter;
import app.connections.ui.ConnectionListFindCallback;
import app.connections.ui.ConnectionsFragment;
import app.connections.ui.VisitListCallback;
import app.model2.AppUser;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectionsTest {

    /**
     * Both are set by setUp and used by every test.
     */
    private HomeActivity home;
    private ConnectionsFragment fragment;
    /**
     * Object ids of the users created in setUp; tests compare them with the userObject extra of
     * started intents.
     */
    private String me, chatter, visitor, favorite, inviter, matched;
    /**
     * Ids of the hangout invitation's Connections row and its Message, which the rewarded-ad test
     * reads back to check acceptance.
     */
    private String inviteId, inviteMessageId;

    /**
     * Parse REST pointer JSON referring to an object of className by objectId; used for every
     * pointer field these rows store.
     */
    private static JSONObject pointer(String className, String id) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id);
    }

    /**
     * Sets both name and first_name to the given name; indexOf later matches rows on that name as
     * the bound title.
     */
    private static String user(String name) throws Exception {
        return Server.newUser(new JSONObject().put("name", name).put("first_name", name)).getString("objectId");
    }

    /**
     * Stores both users twice, as pointers and as plain ids, and always marks the row unread with
     * count 2, which the chat row shows as its badge "2". A non-null messageType also adds the
     * text "hello"; a non-null message adds a pointer to that Message row. Returns the new row's
     * objectId.
     */
    private static String connection(String from, String to, String type, String messageType, String message) throws Exception {
        JSONObject row = new JSONObject().put("fromUser", pointer("_User", from)).put("toUser", pointer("_User", to))
                .put("fromUserId", from).put("toUserId", to).put("type", type).put("read", false).put("count", 2);
        if (messageType != null) row.put("messageType", messageType).put("text", "hello");
        if (message != null) row.put("message", pointer("Message", message));
        return Server.rest("POST", "classes/Connections", row).getString("objectId");
    }

    /**
     * Creates an unread Message row between the two users and returns its objectId, for
     * connection() to point at.
     */
    private static String message(String from, String to, String type, String text) throws Exception {
        return Server.rest("POST", "classes/Message", new JSONObject().put("fromUser", pointer("_User", from))
                .put("toUser", pointer("_User", to)).put("messageType", type).put("message", text).put("read", false)).getString("objectId");
    }

    /** A verified user with a connection of every type starts the app and opens the connections tab. */
    @Before
    public void setUp() throws Exception {
        // The server must be up before any REST call below.
        Server.up();
        JSONObject verifiedFile = new JSONObject().put("__type", "File").put("name", "v.jpg").put("url", Server.URL + "files/brametix/v.jpg");
        // The hangout "coffee" listed here is the same text the hangout invitation message
        // carries.
        JSONObject meUser = Server.newUser(new JSONObject().put("name", "Me").put("hangouts", new JSONArray().put("coffee"))
                .put("house_rules", true).put("photo_verified", true).put("photo_verified_file", verifiedFile));
        me = meUser.getString("objectId");
        chatter = user("Chatter");
        visitor = user("Visitor");
        favorite = user("Favorite");
        inviter = user("Inviter");
        matched = user("Matched");
        // Six rows in all, which is the count setUp waits for: a chat, a visit, a favorite made by
        // me, a hangout invitation, a crush and a match. The counter check expects one each for
        // chats, hangouts and crushes.
        connection(chatter, me, "MESSAGE", "CHAT", null);
        connection(visitor, me, "VISITOR", null, null);
        connection(me, favorite, "FAVORITE", null, null);
        inviteMessageId = message(inviter, me, "HANGOUT", "coffee");
        inviteId = connection(inviter, me, "HANGOUT", "INVITE", inviteMessageId);
        // Visitor has two rows, a visit and a crush, so indexOf must match on type as well as
        // name.
        connection(visitor, me, "MESSAGE", "CRUSH", message(visitor, me, "CRUSH", "hi"));
        connection(me, matched, "MESSAGE", "MATCHED", null);
        // Logged in before the splash screen starts, so the app starts with this session.
        Server.logIn(meUser);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash screen starts its next activity asynchronously; peekNextStartedActivity
        // leaves the intent in place.
        Server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the splash screen's own intent, so the home activity gets whatever extras it
        // was given.
        home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.bottomNav.findViewById(R.id.navigation_mess).performClick();
        // Runs pending main-thread work so the tab's fragment transaction is committed before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ConnectionsFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.CONNECTIONS);
        // Items load asynchronously; six is one per seeded row.
        Server.waitFor(() -> fragment.connectionItems.size() == 6);
    }

    /** Binds row i of the list as the adapter does and returns it. */
    private ConversationAdapter.ConversationViewHolder row(int i) {
        RecyclerView list = fragment.connectionsRecycler;
        // A new holder on each call, with view type 0, bound to position i.
        ConversationAdapter.ConversationViewHolder holder = fragment.connectionsAdapter.onCreateViewHolder(list, 0);
        fragment.connectionsAdapter.onBindViewHolder(holder, i);
        return holder;
    }

    private int indexOf(String type, String otherName) {
        for (int i = 0; i < fragment.connectionItems.size(); i++) {
            // Scans in list order and binds each candidate row to read its title; returns the
            // first row whose type and title both match.
            if (fragment.connectionItems.get(i).getType().equals(type) && row(i).title.getText().toString().equals(otherName)) return i;
        }
        // No match fails the test, with the type and name in the message.
        throw new AssertionError(type + " " + otherName);
    }

    /** All connections load and bind by type, with the counters; empty and failed loads show their state. */
    @Test
    public void loadsConnectionsWithCountsAndEmptyStates() throws Exception {
        assertEquals(View.VISIBLE, fragment.connectionsRecycler.getVisibility());
        assertEquals("hello", row(indexOf("MESSAGE", "Chatter")).messageText.getText().toString());
        // The badge shows the count of 2 stored by connection().
        assertEquals("2", row(indexOf("MESSAGE", "Chatter")).countBadge.getText().toString());
        assertTrue(row(indexOf("VISITOR", "Visitor")).messageText.getText().toString().startsWith(home.getString(R.string.visited_you)));
        assertEquals(View.VISIBLE, row(indexOf("FAVORITE", "Favorite")).favouriteIcon.getVisibility());
        // The hangout row's text includes the invitation message's text "coffee".
        assertTrue(row(indexOf("HANGOUT", "Inviter")).messageText.getText().toString().contains("coffee"));
        // One spotlight avatar; the click test shows it belongs to Matched.
        assertEquals(1, fragment.spotlightAdapter.getItemCount());
        // The counters are filled asynchronously, so the test waits until all three read "1".
        Server.waitFor(() -> "1".equals(fragment.chatsCounterText.getText().toString())
                && "1".equals(fragment.hangoutCounterText.getText().toString()) && "1".equals(fragment.crushCounterText.getText().toString()));

        fragment.connectionItems.clear();
        // An empty result with no error must switch to the empty view titled no_connection_yet.
        new ConnectionListFindCallback(fragment, true).done(new java.util.ArrayList<>(), null);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(home.getString(R.string.no_connection_yet), fragment.titleText.getText().toString());
        // A null list with a CONNECTION_FAILED error must switch the title to
        // not_internet_connection and the image to the no-connection drawable.
        new VisitListCallback(fragment, true).done(null, new ParseException(ParseException.CONNECTION_FAILED, "down"));
        assertEquals(home.getString(R.string.not_internet_connection), fragment.titleText.getText().toString());
        // getCreatedFromResId gives the resource id the drawable was loaded from.
        assertEquals(R.drawable.ic_no_connection_, shadowOf(fragment.imageView.getDrawable()).getCreatedFromResId());
    }

    /** Each filter shows its rows and title; its clear icon brings all connections back. */
    @Test
    public void filtersReplaceTheListAndClearReturnsToAll() throws Exception {
        // Parallel arrays: for index i, the filter to tap, its clear icon, its title and the type
        // of the single row it should leave. Chats, online and crush each expect one MESSAGE row.
        View[] filters = {fragment.chatsLayout, fragment.onlineLayout, fragment.favoritesLayout, fragment.visitsLayout, fragment.crushLayout, fragment.hangoutLayout};
        ImageView[] clears = {fragment.clearChatsIcon, fragment.clearOnlineIcon, fragment.clearFavoritesIcon, fragment.clearVisitsIcon, fragment.clearCrushIcon, fragment.clearHangoutIcon};
        int[] titles = {R.string.connection_chats, R.string.connection_online, R.string.connection_favorites, R.string.connection_visits, R.string.connection_crush, R.string.connection_hangout};
        String[] types = {"MESSAGE", "MESSAGE", "FAVORITE", "VISITOR", "MESSAGE", "HANGOUT"};
        // The view two levels above the type label; it is clicked before each filter tap.
        View header = (View) fragment.connectionTypeText.getParent().getParent();
        for (int i = 0; i < filters.length; i++) {
            header.performClick();
            filters[i].performClick();
            assertEquals(home.getString(titles[i]), fragment.connectionTypeText.getText().toString());
            // Copied to a local so the lambda below captures a fixed value.
            String type = types[i];
            Server.waitFor(() -> fragment.connectionItems.size() == 1 && fragment.connectionItems.get(0).getType().equals(type));
            // currentFilter holds the filter's title string.
            assertEquals(home.getString(titles[i]), fragment.currentFilter);
            assertEquals(View.VISIBLE, clears[i].getVisibility());
            // Clearing must reload all six rows and restore the all_connections title.
            clears[i].performClick();
            Server.waitFor(() -> fragment.connectionItems.size() == 6);
            assertEquals(home.getString(R.string.connection_all_connections), fragment.connectionTypeText.getText().toString());
        }
    }

    /** All connections take in a favorite that someone else made of me. */
    @Test
    public void allConnectionsShowWhoFavoritedMe() throws Exception {
        ((View) fragment.connectionTypeText.getParent().getParent()).performClick();
        fragment.favoritesLayout.performClick();
        Server.waitFor(() -> fragment.connectionItems.size() == 1);
        // The new favorite points at me from another user and is added only after the filter is
        // set.
        connection(user("Fan"), me, "FAVORITE", null, null);
        fragment.clearFavoritesIcon.performClick();
        Server.waitFor(() -> fragment.connectionItems.size() == 7);
        // indexOf throws when the row is missing, so this call is the assertion.
        indexOf("FAVORITE", "Fan");
    }

    /** A message row opens the chat, a visit the profile; a read receipt marks the sender's side read. */
    @Test
    public void rowsOpenChatOrProfileAndReceiptsMarkRead() throws Exception {
        // A chat row must start ChatActivity with Chatter as the userObject extra.
        row(indexOf("MESSAGE", "Chatter")).root.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(chatter, ((AppUser) chat.getParcelableExtra("userObject")).getObjectId());

        row(indexOf("VISITOR", "Visitor")).root.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        // A visit row starts some activity other than the chat, with the visitor as userObject.
        assertNotEquals(ChatActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(visitor, ((AppUser) profile.getParcelableExtra("userObject")).getObjectId());

        RecyclerView strip = fragment.getView().findViewById(R.id.spotlight_rv);
        // Creates and binds the spotlight holder for position 0 against the real spotlight list.
        app.chat.list.SpotlightAdapter2.SpotlightViewHolder avatar = fragment.spotlightAdapter.onCreateViewHolder(strip, 0);
        fragment.spotlightAdapter.onBindViewHolder(avatar, 0);
        avatar.avatar.performClick();
        assertEquals(matched, ((AppUser) shadowOf(home).getNextStartedActivity().getParcelableExtra("userObject")).getObjectId());
        // The test waits until the server row for the fragment's first message has read_sender
        // set; optBoolean gives false while the field is absent, so the wait keeps going.
        String read = "classes/Connections/" + fragment.messages.get(0).getObjectId();
        Server.waitFor(() -> Server.rest("GET", read, null).optBoolean("read_sender"));
    }

    /** The favorite button adds a favorite (then notifies), then removes it and adds it again, following each tap. */
    @Test
    public void favoriteAndUnfavorite() throws Exception {
        // Fetched so the extra carries Chatter's full data.
        AppUser other = (AppUser) AppUser.createWithoutData(AppUser.class, chatter).fetch();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(home, ChatActivity.class).putExtra("userObject", other)).setup().get();
        // The click listener is attached only after loading, so the test waits for it before
        // tapping.
        Server.waitFor(() -> chat.favoriteButton.hasOnClickListeners());
        chat.favoriteButton.performClick();
        // Matches favorite rows from me to Chatter; the JSON where clause is URL-encoded into the
        // query string.
        String where = "classes/Connections?where=" + java.net.URLEncoder.encode(new JSONObject().put("type", "FAVORITE")
                .put("fromUser", pointer("_User", me)).put("toUser", pointer("_User", chatter)).toString(), "UTF-8");
        // The first tap must create exactly one row and switch to the favorite_added icon.
        Server.waitFor(() -> Server.rest("GET", where, null).getJSONArray("results").length() == 1);
        assertEquals(R.drawable.ic_profile_favorite_added, shadowOf(chat.favoriteButton.getDrawable()).getCreatedFromResId());

        chat.favoriteButton.performClick();
        // The icon changes back at once, before the server wait; the row is then deleted, and a
        // third tap must create one again.
        assertEquals(R.drawable.ic_profile_favorite, shadowOf(chat.favoriteButton.getDrawable()).getCreatedFromResId());
        Server.waitFor(() -> Server.rest("GET", where, null).getJSONArray("results").length() == 0);
        chat.favoriteButton.performClick();
        Server.waitFor(() -> Server.rest("GET", where, null).getJSONArray("results").length() == 1);
    }

    /** A connection created on the server reaches the list through the live query. */
    @Test
    public void liveQueryAddsNewConnections() throws Exception {
        // Waits a second before creating the row, giving the live query subscription time to be in
        // place.
        Thread.sleep(1000);
        connection(user("Newcomer"), me, "VISITOR", null, null);
        // Seven is the six seeded rows plus the newcomer's visit.
        Server.waitFor(() -> fragment.connectionItems.size() == 7);
    }

    /** A non-premium user's hangout invitation offers payments, or acceptance after a rewarded ad. */
    @Test
    public void hangoutInvitationPremiumOrRewardedAd() throws Exception {
        row(indexOf("HANGOUT", "Inviter")).root.performClick();
        // For this non-premium user, tapping the invitation shows the pendingRefresh dialog
        // instead of accepting.
        assertTrue(fragment.pendingRefresh.isShowing());
        // The credit button must open PaymentsActivity.
        fragment.pendingRefresh.findViewById(R.id.btn_credit).performClick();
        Intent payments = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentsActivity.class.getName(), payments.getComponent().getClassName());

        // The next rewarded ad is set to grant a reward of 1, so the ads button then accepts.
        RewardedAd.earnNextReward(1);
        fragment.pendingRefresh.findViewById(R.id.btn_ads).performClick();
        // Acceptance sets the invitation row's messageType to ACCEPTED and marks its Message read;
        // afterwards the dialog is gone and the loading dialog is hidden.
        Server.waitFor(() -> "ACCEPTED".equals(Server.rest("GET", "classes/Connections/" + inviteId, null).optString("messageType")));
        Server.waitFor(() -> Server.rest("GET", "classes/Message/" + inviteMessageId, null).optBoolean("read"));
        assertTrue(!fragment.pendingRefresh.isShowing());
        Server.waitFor(() -> !app.chat.actions.AppUtils.loadingDialog.isShowing());
    }
}
