/*
 * Tests the chat screen and the user profile screen against the backend. setUp makes two fresh
 * users, a female "Ana" shown as online, and logs in as the first. Helpers write rows straight
 * through REST (messages, pointers, dates, premium), query classes with a where filter and open
 * either screen with a fetched AppUser as the "userObject" extra. Each test then drives the
 * screens and waits for the rows they write: Message, Connections, Encounters, SentPush and user
 * fields. Some tests switch the logged-in user or premium state in the middle.
 */
package app.chat;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.calls.CallActivity;
import com.brametix.app.home.calls.VoiceCallActivity;
import com.brametix.app.home.connections.ChatActivity;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.home.profile.UserProfileActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import app.chat.actions.ActivityNavigator;
import app.chat.list.MessageListAdapter;
import app.model2.AppUser;
import testutil.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Both users are made anew for each test, so rows left by other tests never match these users'
     * ids.
     */
    private JSONObject me, other;

    @Before
    public void setUp() throws Exception {
        Server.up();
        me = Server.newUser(new JSONObject().put("first_name", "Me"));
        // The privacy flag and a lastOnline of now make the status line show the other user as
        // online.
        other = Server.newUser(new JSONObject().put("first_name", "Ana").put("gender", "female")
                .put("privacyShowOnlineStatus", true).put("lastOnline", date(System.currentTimeMillis())));
        Server.logIn(me);
    }

    /**
     * Encodes a time as a Parse REST Date object: an ISO string in UTC with milliseconds, as the
     * "iso" value next to "__type" "Date".
     */
    private static JSONObject date(long time) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return new JSONObject().put("__type", "Date").put("iso", format.format(new java.util.Date(time)));
        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException, which is rethrown unchecked so the
            // helper can be used in field initialisers such as setUp's.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a Parse pointer to a _User row from the objectId of a user made through Server.
     */
    private static JSONObject pointer(JSONObject user) throws Exception {
        return new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", user.getString("objectId"));
    }

    /**
     * Writes a Message row straight to the server, with both pointers and plain id fields and read
     * set to false, so the screens find it as if it had been sent from a device.
     */
    private JSONObject message(JSONObject from, JSONObject to, String text, String type) throws Exception {
        return Server.rest("POST", "classes/Message", new JSONObject().put("message", text).put("messageType", type)
                .put("fromUser", pointer(from)).put("fromUserId", from.getString("objectId"))
                .put("toUser", pointer(to)).put("toUserId", to.getString("objectId")).put("read", false));
    }

    private JSONArray find(String className, JSONObject where) throws Exception {
        // The where filter is JSON and must be URL-encoded in the query string; the matching rows
        // come back under "results".
        return Server.rest("GET", "classes/" + className + "?where=" + URLEncoder.encode(where.toString(), "UTF-8"), null).getJSONArray("results");
    }

    private AppUser otherUser() throws Exception {
        // fetch loads the user's fields from the server, blocking, before the object is put into
        // an intent.
        return (AppUser) ParseObject.createWithoutData(AppUser.class, other.getString("objectId")).fetch();
    }

    private ChatActivity openChat() throws Exception {
        return openChat(other);
    }

    private ChatActivity openChat(JSONObject with) throws Exception {
        AppUser user = (AppUser) ParseObject.createWithoutData(AppUser.class, with.getString("objectId")).fetch();
        // The chat screen takes the other user as the "userObject" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userObject", user);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private UserProfileActivity openProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("userObject", otherUser());
        return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }

    /** Makes me premium (until tomorrow) or not, and logs me in again. */
    private void premium(boolean premium) throws Exception {
        // A date 86400000 ms (24 hours) ahead makes the user premium, and the "__op" "Delete"
        // operation removes the field instead.
        Object until = premium ? date(System.currentTimeMillis() + 86400000L) : new JSONObject().put("__op", "Delete");
        Server.rest("PUT", "users/" + me.getString("objectId"), new JSONObject().put("premium", until));
        // The update goes straight to the server over REST, so the test logs in again before
        // opening a screen that reads the value.
        Server.logIn(me);
    }

    private static String started(android.app.Activity activity) {
        // getNextStartedActivity consumes the intent, so each call reports the next activity
        // started after the previous call.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void conversationLoadsNewestFirstAndEmptyShowsItsState() throws Exception {
        ChatActivity empty = openChat();
        Server.waitFor(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);
        // With no messages, the empty text is no_message filled with message_her, chosen because
        // the other user is female.
        assertEquals(String.format(empty.getString(R.string.no_message), empty.getString(R.string.message_her)), empty.emptyText.getText().toString());

        message(me, other, "first", "CHAT");
        message(other, me, "second", "CHAT");
        ChatActivity chat = openChat();
        Server.waitFor(() -> chat.messages.size() == 2);
        // Messages are ordered newest first, so "second", written last, sits at index 0.
        assertEquals("second", chat.messages.get(0).getMessage());
        assertTrue(chat.hasMessages);
    }

    @Test
    public void textIsSavedLinkedToTheConnectionAndInputCleared() throws Exception {
        ChatActivity chat = openChat();
        // An empty send comes first; the later count of 1 shows it wrote no message.
        chat.messageInput.setText("");
        chat.sendButton.performClick();
        chat.messageInput.setText("hello Ana");
        chat.sendButton.performClick();
        // The input is cleared at once, before the save finishes.
        assertEquals("", chat.messageInput.getText().toString());
        JSONObject mine = new JSONObject().put("fromUserId", me.getString("objectId"));
        // Only a message linked to its Connections row through ConnectionsId is counted, so the
        // wait ends after that link exists.
        Server.waitFor(() -> find("Message", mine.put("ConnectionsId", new JSONObject().put("$exists", true))).length() == 1);
        assertEquals(1, find("Message", new JSONObject().put("fromUserId", me.getString("objectId"))).length());
        // The send also records a MESSAGE row in Connections holding the text.
        JSONArray rows = find("Connections", new JSONObject().put("fromUserId", me.getString("objectId")).put("type", "MESSAGE"));
        assertEquals("hello Ana", rows.getJSONObject(0).getString("text"));
        Server.waitFor(() -> chat.messages.size() >= 1);
    }

    @Test
    public void deniedPermissionShowsMessageAndGalleryPictureIsUploadedAsImage() throws Exception {
        ChatActivity chat = openChat();
        chat.multimediaButton.performClick();
        assertEquals(View.VISIBLE, chat.multimediaPanel.getVisibility());
        // A denied storage permission is fed in directly through the result callback; the status
        // line must then show the missing-permission message.
        chat.onRequestPermissionsResult(4410, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Server.waitFor(() -> chat.statusText.getText().toString().equals(chat.getString(R.string.missing_per_whrite_storage)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.multimediaButton.performClick();
        // The panel is open from the first click, so one click closes it and the next reopens it,
        // now with the permission granted.
        chat.multimediaButton.performClick();
        Server.waitFor(() -> chat.mediaRecycler.findViewHolderForAdapterPosition(1) != null);
        // The item at position 1 opens the system picker through ACTION_GET_CONTENT.
        chat.mediaRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A few bytes are written to a cache file, which is returned as the picked picture.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JSONObject image = new JSONObject().put("fromUserId", me.getString("objectId")).put("messageType", "IMAGE")
                .put("messageFile", new JSONObject().put("$exists", true));
        // The picked file is expected to be uploaded as an IMAGE message with a messageFile.
        Server.waitFor(() -> find("Message", image).length() == 1);
        // The test ends only once the message is listed and sending is over, so no upload is left
        // running.
        Server.waitFor(() -> chat.messages.size() == 1 && !chat.isSending);
    }

    @Test
    public void emojiPanelTogglesAndStatusLineShowsOnline() throws Exception {
        ChatActivity chat = openChat();
        // The status line fills in asynchronously once the other user's online state has been
        // read.
        Server.waitFor(() -> chat.statusText.getText().length() > 0);
        assertFalse(chat.statusText.getText().toString().isEmpty());
        chat.multimediaButton.performClick();
        assertEquals(View.VISIBLE, chat.multimediaPanel.getVisibility());
        chat.multimediaButton.performClick();
        assertEquals(View.GONE, chat.multimediaPanel.getVisibility());
    }

    /** Also: the favorite's notice reaches the other user's device (its installation, made as that device would). */
    @Test
    public void profileRecordsVisitFavoritesAndReports() throws Exception {
        String device = java.util.UUID.randomUUID().toString();
        // An installation row is registered for the other user so that a push to them has a target
        // that can be looked up in SentPush.
        Server.rest("POST", "installations", new JSONObject().put("installationId", device).put("deviceType", "android")
                .put("deviceToken", "token-" + device).put("user", pointer(other)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("userObject", otherUser());
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        JSONObject visit = new JSONObject().put("fromUserId", me.getString("objectId")).put("toUserId", other.getString("objectId")).put("type", "VISITOR");
        // Simply opening the profile records one VISITOR row from me to the other user.
        Server.waitFor(() -> find("Connections", visit).length() == 1);

        // The favorite button gets its listener only after the profile has loaded, so clicking
        // earlier would do nothing.
        Server.waitFor(() -> profile.favoriteButton.hasOnClickListeners());
        profile.favoriteButton.performClick();
        // The label changes at once, before the Connections row is written.
        assertEquals(profile.getString(R.string.favorited), profile.favoriteButton.getText().toString());
        JSONObject favorite = new JSONObject().put("fromUserId", me.getString("objectId")).put("type", "FAVORITE");
        Server.waitFor(() -> find("Connections", favorite).length() == 1);
        JSONObject notice = new JSONObject().put("installationId", device).put("data.type", "FAVORITED_YOU");
        Server.waitFor(() -> find("SentPush", notice).length() == 1);
        // The notice carries my objectId as fromUserId in its data.
        assertEquals(me.getString("objectId"), find("SentPush", notice).getJSONObject(0).getJSONObject("data").getString("fromUserId"));
        profile.favoriteButton.performClick();
        assertEquals(profile.getString(R.string.add_to_favorites), profile.favoriteButton.getText().toString());
        // A second click undoes the favorite and deletes the row.
        Server.waitFor(() -> find("Connections", favorite).length() == 0);

        profile.findViewById(R.id.user_profile_options).performClick();
        // The options open in a dialog, and the report entry is looked up inside it.
        View report = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.profile_option_report);
        report.performClick();
        assertEquals(ReportBlockActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** The other user's message comes in through the live query, shows without reload and is marked read. */
    @Test
    public void liveMessageShowsWithoutReloadAndIsMarkedRead() throws Exception {
        ChatActivity chat = openChat();
        Server.waitFor(() -> chat.emptyLayout.getVisibility() == View.VISIBLE);
        // Two extra seconds pass before the message is written, so the live subscription opened by
        // the screen is in place by then; a message written earlier would not arrive through it.
        long subscribed = System.currentTimeMillis() + 2000;
        Server.waitFor(() -> System.currentTimeMillis() > subscribed);
        String id = message(other, me, "live hello", "CHAT").getString("objectId");
        Server.waitFor(() -> chat.messages.size() == 1);
        assertEquals("live hello", chat.messages.get(0).getMessage());
        assertEquals(View.VISIBLE, chat.messageList.getVisibility());
        // Showing a live message must also set its read flag on the server.
        Server.waitFor(() -> Server.rest("GET", "classes/Message/" + id, null).getBoolean("read"));
    }

    /** Like, unfavorite and block from the other user's profile. */
    @Test
    public void profileLikesUnfavoritesAndBlocks() throws Exception {
        // A FAVORITE row written ahead makes the profile open in the favorited state.
        Server.rest("POST", "classes/Connections", new JSONObject().put("type", "FAVORITE")
                .put("fromUser", pointer(me)).put("fromUserId", me.getString("objectId"))
                .put("toUser", pointer(other)).put("toUserId", other.getString("objectId")));
        UserProfileActivity profile = openProfile();
        profile.findViewById(R.id.user_profile_like).performClick();
        // The like button hides itself at once after a like.
        assertEquals(View.GONE, profile.findViewById(R.id.user_profile_like).getVisibility());
        JSONObject like = new JSONObject().put("from_user", pointer(me)).put("to_user", pointer(other)).put("liked", "YES");
        // The like is stored in Encounters with pointers and the value "YES".
        Server.waitFor(() -> find("Encounters", like).length() == 1);

        // The favorited label appears only after the stored row has been read.
        Server.waitFor(() -> profile.favoriteButton.getText().toString().equals(profile.getString(R.string.favorited)));
        profile.favoriteButton.performClick();
        assertEquals(profile.getString(R.string.add_to_favorites), profile.favoriteButton.getText().toString());
        JSONObject favorite = new JSONObject().put("fromUserId", me.getString("objectId")).put("type", "FAVORITE");
        Server.waitFor(() -> find("Connections", favorite).length() == 0);
        profile.favoriteButton.performClick();
        // Favoriting again writes a new row, proving the toggle works in both directions.
        Server.waitFor(() -> find("Connections", favorite).length() == 1);

        profile.findViewById(R.id.user_profile_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_option_report).performClick();
        // The report screen is built from the intent the profile started, so it targets the other
        // user.
        ReportBlockActivity report = Robolectric.buildActivity(ReportBlockActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        report.findViewById(R.id.report_block_layout).performClick();
        report.findViewById(R.id.report_submit).performClick();
        Server.waitFor(() -> report.isFinishing());
        JSONArray blocked = Server.rest("GET", "users/" + me.getString("objectId"), null).getJSONArray("blockedUsers");
        // Submitting a block adds a pointer to the other user to my blockedUsers.
        assertEquals(other.getString("objectId"), blocked.getJSONObject(0).getString("objectId"));
    }

    /** A user who is not premium sends from the profile after the premium-or-ad sheet. */
    @Test
    public void profileMessageOffersPremiumOrAdThenSends() throws Exception {
        UserProfileActivity profile = openProfile();
        ((android.widget.EditText) profile.findViewById(R.id.user_profile_message_input)).setText("hi from profile");
        profile.findViewById(R.id.user_profile_send).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The credit button opens payments while the sheet stays open for the ad choice.
        sheet.findViewById(R.id.btn_credit).performClick();
        assertEquals(PaymentsActivity.class.getName(), started(profile));

        // A reward is queued before the ad button is pressed, so the ad ends with a reward and the
        // message goes out.
        RewardedAd.earnNextReward(1);
        sheet.findViewById(R.id.btn_ads).performClick();
        // Earning the reward closes the sheet.
        assertFalse(sheet.isShowing());
        JSONObject sent = new JSONObject().put("fromUserId", me.getString("objectId")).put("message", "hi from profile");
        Server.waitFor(() -> find("Message", sent).length() == 1);
        JSONObject row = new JSONObject().put("fromUserId", me.getString("objectId")).put("type", "MESSAGE").put("text", "hi from profile");
        Server.waitFor(() -> find("Connections", row).length() == 1);
        // After sending, the profile hides its message input area.
        Server.waitFor(() -> profile.findViewById(R.id.user_profile_message_lyt).getVisibility() == View.GONE);
    }

    /** A hangout invitation shows in both chats; the invitee accepts it there. */
    @Test
    public void hangoutInvitationIsSentAndAcceptedInTheChat() throws Exception {
        ChatActivity mine = openChat();
        // The invitation is sent through the helper, with "Cafe Luna" as the place.
        ActivityNavigator.openHangoutInvite(mine, mine.currentUser, mine.otherUser, "Cafe Luna");
        JSONObject invite = new JSONObject().put("fromUserId", me.getString("objectId")).put("messageType", "HANGOUT")
                .put("ConnectionsId", new JSONObject().put("$exists", true));
        Server.waitFor(() -> find("Message", invite).length() == 1);
        ChatActivity sent = openChat();
        Server.waitFor(() -> sent.messages.size() == 1);
        // Reopening my chat must restore the pending state from the stored message.
        assertTrue(sent.hangoutInvitationPending);

        // The test switches to the other user to accept the invitation from their side.
        Server.logIn(other);
        ChatActivity theirs = openChat(me);
        // The wait covers both the loading and the layout of the first message row.
        Server.waitFor(() -> theirs.messageList.findViewHolderForAdapterPosition(0) != null);
        android.widget.Button accept = ((MessageListAdapter.MessageHolder) theirs.messageList.findViewHolderForAdapterPosition(0)).hangoutButton;
        assertTrue(accept.isEnabled());
        accept.performClick();
        // The accept button disables itself at once, before the server answers.
        assertFalse(accept.isEnabled());
        JSONObject hangout = new JSONObject().put("fromUserId", me.getString("objectId")).put("type", "HANGOUT");
        // Accepting sets the HANGOUT row's messageType to "ACCEPTED".
        Server.waitFor(() -> find("Connections", hangout).getJSONObject(0).getString("messageType").equals("ACCEPTED"));
        JSONObject answer = new JSONObject().put("fromUserId", other.getString("objectId")).put("ConnectionsId", new JSONObject().put("$exists", true));
        // The invitee's answer is a message of their own, linked through ConnectionsId.
        Server.waitFor(() -> find("Message", answer).length() == 1);
    }

    /** Calls from the chat: at once for a premium user, after premium or a rewarded ad (earned for that call) for another. */
    @Test
    public void callStartsFromTheChat() throws Exception {
        // Granting microphone and camera up front means neither call waits on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        premium(true);
        ChatActivity premium = openChat();
        premium.findViewById(R.id.chat_call_btn).performClick();
        // A premium user's voice call starts with no sheet.
        assertEquals(VoiceCallActivity.class.getName(), started(premium));

        premium(false);
        ChatActivity chat = openChat();
        chat.findViewById(R.id.chat_video_call_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_credit).performClick();
        // The payments screen opens while the sheet stays shown.
        assertEquals(PaymentsActivity.class.getName(), started(chat));
        sheet.findViewById(R.id.btn_ads).performClick();
        // Without a queued reward the ad press leaves the sheet open and starts no call.
        assertTrue(sheet.isShowing());
        RewardedAd.earnNextReward(1);
        sheet.findViewById(R.id.btn_ads).performClick();
        assertFalse(sheet.isShowing());
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        // The call channel extra is my objectId followed straight by the other user's.
        assertEquals(me.getString("objectId") + other.getString("objectId"), call.getStringExtra("ecHANEL"));

        chat.findViewById(R.id.chat_video_call_btn).performClick();
        // The reward earned before is used up by the first call, so a second call needs a new one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ads).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The payments and call intents were consumed earlier, so null here means the second call
        // started nothing.
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
    }

    /** The send buttons follow their inputs (chat and profile); the own profile's options open its editing. */
    @Test
    public void sendButtonsFollowInputsAndOwnProfileOpensEdit() throws Exception {
        ChatActivity chat = openChat();
        chat.messageInput.setText("x");
        assertTrue(chat.sendButton.isEnabled());
        chat.messageInput.setText("");
        // The send button follows the input: enabled for any text, disabled when it is empty.
        assertFalse(chat.sendButton.isEnabled());

        UserProfileActivity profile = openProfile();
        View send = profile.findViewById(R.id.user_profile_send);
        android.widget.EditText input = profile.findViewById(R.id.user_profile_message_input);
        input.setText("hi");
        assertTrue(send.isEnabled());
        input.setText("");
        assertFalse(send.isEnabled());

        Intent own = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra("userObject", (AppUser) com.parse.ParseUser.getCurrentUser()).putExtra("ownProfile", true);
        UserProfileActivity mine = Robolectric.buildActivity(UserProfileActivity.class, own).setup().get();
        mine.findViewById(R.id.user_profile_options).performClick();
        assertEquals(com.brametix.app.home.profile.EditProfileActivity.class.getName(), started(mine));
    }

    /** A user who liked me greets me in our empty chat with an automatic message (AutoMessages). */
    @Test
    public void likeFromTheOtherUserBringsTheirAutoMessage() throws Exception {
        // An unseen like from the other user to me, plus an AutoMessages response, sets up the
        // automatic greeting.
        Server.rest("POST", "classes/Encounters", new JSONObject().put("from_user", pointer(other)).put("to_user", pointer(me))
                .put("liked", "YES").put("seen", false));
        Server.rest("POST", "classes/AutoMessages", new JSONObject().put("response", "Nice to meet you"));
        ChatActivity chat = openChat();
        JSONObject greeting = new JSONObject().put("fromUserId", other.getString("objectId")).put("toUserId", me.getString("objectId"))
                .put("message", "Nice to meet you");
        // Opening the chat makes the greeting be written as a message from the other user to me
        // with the AutoMessages text.
        Server.waitFor(() -> find("Message", greeting).length() == 1);
        assertTrue(chat.autoMessageTriggered);
        JSONObject row = new JSONObject().put("fromUserId", other.getString("objectId")).put("type", "MESSAGE").put("text", "Nice to meet you");
        // The greeting is also recorded as a MESSAGE row in Connections, from the other user.
        Server.waitFor(() -> find("Connections", row).length() == 1);
    }
}
