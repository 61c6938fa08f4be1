/*
 * Runs the chat between the signed-in user and the user passed in the intent. It loads their
 * messages through a query that matches either direction and shows them newest first in a reversed
 * list, so the newest message sits at the bottom. Two live-query subscriptions keep the list
 * current, and onDestroy tears them down. Sending builds a Message with newMessage and saves it in
 * the background; sendMessage(Message, String) then looks up the pair's MESSAGE connection,
 * saveMessage links the message to that row, and onMessageSaved sends a push. Many fields are
 * aliases that onCreate sets to the same object, so the listener classes handed this activity may
 * reach one view or adapter under several names. Calls need premium status or a rewarded ad, and
 * media and calls go through Permissions.Manager callbacks that post their results to the UI
 * thread.
 */
package com.brametix.app.home.connections;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vanniktech.emoji.EmojiPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.actions.AppUtils;
import app.chat.actions.InputEnableTextWatcher;
import app.chat.actions.LikeResultListener;
import app.chat.actions.StartCallAction;
import app.chat.actions.StartVoiceCallAction;
import app.chat.list.MessageListAdapter;
import app.connections.ui.CameraDeniedRunnable;
import app.connections.ui.ChatActivityEventHolder;
import app.connections.ui.ChatAttachmentClickListener;
import app.connections.ui.ChatCallAdListener;
import app.connections.ui.ChatCloseClickListener;
import app.connections.ui.ChatFocusListener;
import app.connections.ui.ChatMessageGetCallback;
import app.connections.ui.ChatMessageListener;
import app.connections.ui.ChatMessageSaveCallback2;
import app.connections.ui.ChatMessageUpdateListener;
import app.connections.ui.ChatMessagesCallback;
import app.connections.ui.ChatPremiumClickListener;
import app.connections.ui.ChatProfileClickListener;
import app.connections.ui.ChatRefreshClickListener;
import app.connections.ui.ChatRewardedAdClickListener;
import app.connections.ui.ChatSaveCallback2;
import app.connections.ui.ChatStartCallAdListener;
import app.connections.ui.ChatUnsubscribeCallback;
import app.connections.ui.ChatUnsubscribeCallback2;
import app.connections.ui.ChatUserUpdateListener;
import app.connections.ui.EmojiKeyboardClickListener;
import app.connections.ui.EmojiPanelDismissListener;
import app.connections.ui.EmojiToggleClickListener;
import app.connections.ui.EmptyDismissListener;
import app.connections.ui.EmptyEventListener;
import app.connections.ui.FavoriteButtonListener;
import app.connections.ui.MessageFileSaveCallback;
import app.connections.ui.MissingPermissionRunnable;
import app.connections.ui.MissingStoragePermissionRunnable;
import app.connections.ui.NoOpClickListener;
import app.connections.ui.SayHelloClickListener;
import app.connections.ui.SendMessageClickListener;
import app.connections.ui.UserStatusRunnable;
import app.connections.ui.WriteStorageDeniedRunnable;
import app.media.camera.CameraLauncher;
import app.model2.AppUser;
import app.model2.AutoMessage;
import app.model2.AutoMessageCallback;
import app.model2.Encounter;
import app.model2.LikeQueryCallback;
import app.model2.Connection;
import app.model2.Message;
import app.ui.widgets.ChatMessagesAdapter;
import app.user.data.OptionalText;
import com.brametix.app.modules.circularimageview.CircleImageView;
import app.utils.Permissions;

/**
 * The chat with one user, opened with the other user under "userObject": the conversation newest
 * first, text and image messages, the emoji and media panels, and the other user's online status.
 */
public class ChatActivity extends AppCompatActivity implements LikeResultListener {
    /** Read by NoOpClickListener. */
    public static int initMarker;

    /**
     * senderUser is not the signed-in user: onCreate sets it to the same object as otherUser and
     * chatUser, and sets receiverUser to the same object as currentUser.
     */
    public AppUser currentUser, senderUser;
    /**
     * These three are one object, the user from the intent, apart from receiverUser, which is the
     * signed-in user.
     */
    public AppUser otherUser, receiverUser, chatUser;

    /**
     * The list given to MessageListAdapter in onCreate, ordered newest first; updateChat shows
     * either the list or the empty state depending on whether it is empty.
     */
    public List<Message> messages = new ArrayList<>();
    /**
     * Three names for the one MessageListAdapter created in onCreate, so notifying any of them
     * refreshes the same list.
     */
    public MessageListAdapter messageAdapter, messagesAdapter, chatAdapter;
    /**
     * Both names point to the chat_messages_rv RecyclerView.
     */
    public RecyclerView messageList, messagesRecycler;

    public EditText messageInput;
    /**
     * multimediaButton, actionButton and attachmentIcon are one view (chat_multimedia_btn);
     * showPanel swaps its icon.
     */
    public ImageView favoriteButton, multimediaButton, actionButton, attachmentIcon, sendButton, emojiButton;
    public TextView statusText, errorText, nameText, emptyText;
    public View emptyLayout, sayHelloButton;
    /**
     * multimediaPanel, emojiPanel and attachmentLayout are one view (chat_media_panel), so showing
     * or hiding any of them toggles the same panel.
     */
    public View multimediaPanel, emojiPanel, attachmentLayout, mediaActionButton;
    public ProgressBar mediaProgress;
    public RecyclerView mediaRecycler;
    /**
     * Media panel entries: loadMediaItems puts two OptionalText entries with no text first, then
     * one per device picture with its file path as text and flag set to true.
     */
    public ArrayList mediaItems = new ArrayList<>();
    /**
     * loadMediaItems skips the refresh while this is null.
     */
    public ChatMessagesAdapter mediaAdapter;
    /**
     * Two names for the one EmojiPopup built in onCreate; onDestroy dismisses it if it is still
     * showing.
     */
    public EmojiPopup emojiPopup, attachmentMenu;
    /**
     * onActivityResult reads its photoUri for request code 64.
     */
    public CameraLauncher cameraLauncher;

    /**
     * The latest loaded rewarded ad, or null before a load finishes or after one fails;
     * showCallAdDialog hides the ad option while it is null.
     */
    public RewardedAd rewardedAd;
    /**
     * The listener stored by the latest call dialog; onAdLoaded attaches it to an ad that finishes
     * loading after that dialog opened.
     */
    public FullScreenContentCallback callAdListener;
    public Dialog adDialog;
    /**
     * rewardEarned is reset for each call dialog; hasMessages and autoMessageTriggered gate the
     * greeting in onResult; isSending blocks a second picture upload while set; liveQueryDisabled
     * is set when the live-query URL fails to parse.
     */
    public boolean rewardEarned, liveQueryDisabled, isSending, hasMessages, hangoutInvitationPending, autoMessageTriggered;
    /**
     * conversation holds the connection row last passed to saveMessage.
     */
    public Connection pendingConnection, conversation;

    /**
     * liveQuery and subscription cover the pair's messages, and userQuery and messageSubscription
     * cover the other user's row. All stay null until subscribe runs them, and they remain null if
     * the URL fails to parse, which is why onDestroy checks each one.
     */
    public ParseLiveQueryClient liveQueryClient;
    public ParseQuery<Message> liveQuery;
    public ParseQuery<AppUser> userQuery;
    public SubscriptionHandling<Message> subscription;
    public SubscriptionHandling<AppUser> messageSubscription;

    /** The camera and write-storage request: denied shows its message in the media panel. */
    public class ChatTaskHolder implements Permissions.Callback {
        /**
         * The outer activity, reached through this holder by the denied runnables that receive it.
         */
        public final ChatActivity activity = ChatActivity.this;

        @Override
        public void onRationale(Permissions.Request request, String... permissions) {
            // Asks again right away instead of showing an explanation first; the two callbacks
            // below do the same.
            request.ask();
        }

        @Override
        public void onResult(Permissions.Result result) {
            // Only a refusal is handled here, because loading pictures after a grant belongs to
            // PermissionsListener, which prepareMediaPanel requests separately.
            if (!result.allGranted()) {
                // Checks the camera itself to choose the message: if the camera is still denied,
                // the camera message wins; otherwise the refusal was for write storage.
                boolean camera = ContextCompatHolder.denied(activity, Manifest.permission.CAMERA);
                runOnUiThread(camera ? new CameraDeniedRunnable(this) : new WriteStorageDeniedRunnable(this));
            }
        }
    }

    /** The read-storage request for the gallery: granted loads the pictures. */
    public class PermissionsListener implements Permissions.Callback {
        public final ChatActivity chatActivity = ChatActivity.this;

        @Override
        public void onRationale(Permissions.Request request, String... permissions) {
            request.ask();
        }

        @Override
        public void onResult(Permissions.Result result) {
            if (result.allGranted()) {
                // Posted to the UI thread because loadMediaItems changes views and the adapter.
                runOnUiThread(ChatActivity.this::loadMediaItems);
            } else {
                // If read storage is still denied, the storage message is shown; otherwise the
                // general missing-permission message is shown.
                runOnUiThread(ContextCompatHolder.denied(chatActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        ? new MissingStoragePermissionRunnable(this) : new MissingPermissionRunnable(this));
            }
        }
    }

    /** The call's permissions (microphone; camera too for video): granted starts the call, denied shows the message. */
    public class CallPermissionListener implements Permissions.Callback {
        /**
         * When true, the camera is requested as well and a video call starts instead of a voice
         * call.
         */
        final boolean video;
        final String deniedMessage;

        CallPermissionListener(boolean video, String deniedMessage) {
            this.video = video;
            this.deniedMessage = deniedMessage;
        }

        @Override
        public void onRationale(Permissions.Request request, String... permissions) {
            request.ask();
        }

        @Override
        public void onResult(Permissions.Result result) {
            // Every requested permission must be granted; a partial grant counts as refused and
            // only shows the message.
            if (result.allGranted())
                runOnUiThread(video ? new StartCallAction(ChatActivity.this, chatUser) : new StartVoiceCallAction(ChatActivity.this, chatUser));
            else
                AppUtils.showMessage(ChatActivity.this, deniedMessage, true);
        }
    }

    /**
     * Answers whether a permission is currently not granted, so a true result means denied.
     */
    static final class ContextCompatHolder {
        static boolean denied(Context context, String permission) {
            return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The other user sends the automatic greeting (AutoMessageCallback) to the current one.
        currentUser = receiverUser = (AppUser) ParseUser.getCurrentUser();
        // The intent must carry "userObject", because the code below dereferences it.
        otherUser = senderUser = chatUser = getIntent().getParcelableExtra("userObject");
        // Created before any result can arrive, since onActivityResult reads its photoUri.
        cameraLauncher = new CameraLauncher(this);

        messageList = messagesRecycler = findViewById(R.id.chat_messages_rv);
        messageInput = findViewById(R.id.chat_message_input);
        sendButton = findViewById(R.id.chat_send_btn);
        emojiButton = findViewById(R.id.chat_emoji_btn);
        multimediaButton = actionButton = attachmentIcon = findViewById(R.id.chat_multimedia_btn);
        favoriteButton = findViewById(R.id.chat_favorite_btn);
        statusText = findViewById(R.id.chat_status_txt);
        nameText = findViewById(R.id.chat_name_txt);
        emptyLayout = findViewById(R.id.chat_empty_lyt);
        emptyText = findViewById(R.id.chat_empty_txt);
        sayHelloButton = findViewById(R.id.chat_say_hello_btn);
        multimediaPanel = emojiPanel = attachmentLayout = findViewById(R.id.chat_media_panel);
        mediaRecycler = findViewById(R.id.chat_media_rv);
        mediaActionButton = findViewById(R.id.chat_media_retry_btn);
        mediaProgress = findViewById(R.id.chat_media_loading);
        errorText = findViewById(R.id.chat_media_error_txt);

        // The adapter is given the same messages list that updateChat checks for emptiness.
        messageAdapter = messagesAdapter = chatAdapter = new MessageListAdapter(this, messages);
        // reverseLayout is true, so position 0 is drawn at the bottom; with the query ordered
        // newest first, the newest message sits at the bottom and scrollToPosition(0) brings it
        // into view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);

        // false starts a voice call and true a video call, both through startCall's premium or ad
        // gate.
        findViewById(R.id.chat_call_btn).setOnClickListener(v -> startCall(false));
        findViewById(R.id.chat_video_call_btn).setOnClickListener(v -> startCall(true));
        nameText.setText(otherUser.getFirstName());
        nameText.setOnClickListener(new ChatProfileClickListener(this));
        findViewById(R.id.chat_back_btn).setOnClickListener(new ChatCloseClickListener(this));
        sendButton.setOnClickListener(new SendMessageClickListener(this));
        // The cast assumes chat_send_btn is an ImageButton in the layout.
        messageInput.addTextChangedListener(new InputEnableTextWatcher((ImageButton) sendButton));
        messageInput.setOnClickListener(new ChatAttachmentClickListener(this));
        sayHelloButton.setOnClickListener(new SayHelloClickListener(this));
        emptyLayout.setOnClickListener(new ChatRefreshClickListener(this));
        multimediaButton.setOnClickListener(new EmojiToggleClickListener(this));
        emojiButton.setOnClickListener(new EmojiKeyboardClickListener(this));
        messageInput.setOnFocusChangeListener(new ChatFocusListener(this));
        // The popup is anchored at chat_root and types into messageInput; an emoji click goes to
        // EmojiPanelDismissListener, and the other three hooks get shared INSTANCE listeners.
        emojiPopup = attachmentMenu = EmojiPopup.Builder.fromRootView(findViewById(R.id.chat_root))
                .setOnEmojiClickListener(new EmojiPanelDismissListener(this))
                .setOnEmojiBackspaceClickListener(NoOpClickListener.INSTANCE)
                .setOnEmojiPopupDismissListener(EmptyDismissListener.INSTANCE)
                .setOnEmojiPopupShownListener(EmptyEventListener.INSTANCE)
                .build(messageInput);

        // Starts the favorite lookup for the other user; FavoriteButtonListener receives the
        // result.
        Connection.queryFavorite(otherUser, new FavoriteButtonListener(this));
        // onCreate already runs on the UI thread, so runOnUiThread runs the status runnable at
        // once.
        runOnUiThread(new UserStatusRunnable(this, otherUser));
        // Starts a load; the ad it requests arrives later through onAdLoaded, not through this
        // return value.
        rewardedAd = loadRewardedAd();
        // The first load is not silent, so a failure here can be shown; the live subscription is
        // set up after the load is queued.
        reloadMessages(false);
        subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with Permissions.Manager on every resume.
        Permissions.Manager.register(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to Permissions.Manager, which all permission requests in this
        // class go through.
        Permissions.Manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // subscribe may have returned early, leaving the client or either subscription null, so
        // each one is checked before use.
        if (liveQueryClient != null) {
            if (subscription != null)
                liveQueryClient.unsubscribe(liveQuery, subscription);
            if (messageSubscription != null)
                liveQueryClient.unsubscribe(userQuery, messageSubscription);
            // Disconnects only after both subscriptions have been removed.
            liveQueryClient.disconnect();
        }
        // A popup still showing when the activity goes away is dismissed first.
        if (emojiPopup != null && emojiPopup.isShowing())
            emojiPopup.dismiss();
        super.onDestroy();
    }

    /** Live updates: the pair's messages (new and read) and the other user's status. */
    void subscribe() {
        try {
            // The endpoint comes from the parse_live_query_url string; a malformed URI turns off
            // live updates for this screen, and nothing is subscribed.
            liveQueryClient = ParseLiveQueryClient.Factory.getClient(new URI(getString(R.string.parse_live_query_url)));
        } catch (java.net.URISyntaxException e) {
            liveQueryDisabled = true;
            return;
        }
        // Uses the same either-direction filter as the initial load, so messages in both
        // directions arrive live.
        liveQuery = conversationQuery();
        subscription = liveQueryClient.subscribe(liveQuery);
        // CREATE events carry new messages and UPDATE events carry changed ones, each to its own
        // listener.
        subscription.handleEvent(SubscriptionHandling.Event.CREATE, new ChatMessageListener(this));
        subscription.handleEvent(SubscriptionHandling.Event.UPDATE, new ChatMessageUpdateListener(this));
        subscription.handleUnsubscribe(new ChatUnsubscribeCallback(this));
        userQuery = AppUser.getUserQuery();
        // Limits the user subscription to the other user's row alone.
        userQuery.whereEqualTo("objectId", otherUser.getObjectId());
        messageSubscription = liveQueryClient.subscribe(userQuery);
        messageSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, new ChatUserUpdateListener(this));
        messageSubscription.handleUnsubscribe(new ChatUnsubscribeCallback2(this));
        // Connects only after both subscriptions are registered.
        liveQueryClient.connectIfNeeded();
    }

    /** The messages between the two users, either way. */
    ParseQuery<Message> conversationQuery() {
        // Two queries joined with or: current to other, or other to current. Both match the stored
        // id strings that newMessage writes, not the pointer fields.
        ParseQuery<Message> sent = ParseQuery.getQuery(Message.class);
        sent.whereEqualTo("fromUserId", currentUser.getObjectId());
        sent.whereEqualTo("toUserId", otherUser.getObjectId());
        ParseQuery<Message> received = ParseQuery.getQuery(Message.class);
        received.whereEqualTo("fromUserId", otherUser.getObjectId());
        received.whereEqualTo("toUserId", currentUser.getObjectId());
        return ParseQuery.or(Arrays.asList(sent, received));
    }

    /** Loads the conversation, newest first; silent keeps a failure off the screen. */
    public void reloadMessages(boolean silent) {
        ParseQuery<Message> query = conversationQuery();
        // The included pointer fields come back filled in the same response, so
        // ChatMessagesCallback gets the linked users, call, connection and crush rows.
        query.include("fromUser");
        query.include("toUser");
        query.include("call");
        query.include("Connections");
        query.include("crush");
        // Newest first, which matches the reversed layout set up in onCreate.
        query.orderByDescending("createdAt");
        query.findInBackground(new ChatMessagesCallback(this, silent));
    }

    public void reload(boolean silent) {
        reloadMessages(silent);
    }

    /** The media panel's retry: asks for the camera and storage again and reloads the pictures. */
    public void refresh() {
        // Both flags are true: read storage is requested, then camera and write storage, each with
        // its own callback.
        prepareMediaPanel(true, true);
    }

    /**
     * Shows the text and hides the list, then looks for an Encounter where the other user liked
     * the current one with liked equal to "YES"; LikeQueryCallback receives the first such row.
     */
    public void showEmptyState(String text) {
        emptyText.setText(text);
        emptyLayout.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.GONE);
        ParseQuery<Encounter> liked = Encounter.getQuery();
        liked.whereEqualTo("from_user", otherUser);
        liked.whereEqualTo("to_user", currentUser);
        liked.whereEqualTo("liked", "YES");
        liked.getFirstInBackground(new LikeQueryCallback(this));
    }

    /** The other user liked the current one: the empty conversation gets their automatic greeting. */
    @Override
    public void onResult(boolean liked) {
        // All three conditions must hold: a like, no message seen yet on this screen, and no
        // greeting already triggered. For example, once updateChat has shown one message,
        // hasMessages is true and no greeting is fetched.
        if (liked && !hasMessages && !autoMessageTriggered)
            ParseQuery.getQuery(AutoMessage.class).getFirstInBackground(new AutoMessageCallback(new ChatActivityEventHolder(this)));
    }

    /** Shows the list (or the empty state when there is nothing); scroll goes to the newest. */
    public void updateChat(boolean silent, boolean scroll) {
        // Wrapped in runOnUiThread, so the view changes run on the UI thread whichever thread
        // calls this method.
        runOnUiThread(() -> {
            boolean empty = messages.isEmpty();
            // updateChat only ever sets hasMessages to true; an empty list leaves it unchanged.
            if (!empty)
                hasMessages = true;
            emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
            messageList.setVisibility(empty ? View.GONE : View.VISIBLE);
            messageAdapter.notifyDataSetChanged();
            // Position 0 is the newest message at the bottom of the reversed list; an empty list
            // is not scrolled.
            if (scroll && !empty)
                messageList.scrollToPosition(0);
        });
    }

    public void refreshChatState(boolean silent, boolean scroll) {
        updateChat(silent, scroll);
    }

    /**
     * The send button: a picture (isFile, its path) is uploaded as a ParseFile first; a text is saved
     * at once and the input cleared. An empty text sends nothing.
     */
    public void sendMessage(boolean isFile, String filePath, String text) {
        if (isFile) {
            // A second picture while isSending is set, or a null path, is dropped without notice.
            if (isSending || filePath == null)
                return;
            isSending = true;
            // A picture message has empty text and type IMAGE; the local path is kept in
            // pendingText.
            Message message = newMessage("", "IMAGE");
            message.setMessageFile(true);
            message.put("fileUploaded", false);
            message.pendingText = filePath;
            ParseFile file = new ParseFile(new File(filePath));
            // The message itself is not saved here; MessageFileSaveCallback receives the message
            // and the file when the upload ends.
            file.saveInBackground(new MessageFileSaveCallback(this, message, file));
            return;
        }
        // Whitespace-only text, for example "  ", trims to empty and is dropped, and the input is
        // left as it is.
        if (text == null || text.trim().isEmpty())
            return;
        Message message = newMessage(text, "CHAT");
        // The input is cleared before the save finishes.
        messageInput.setText("");
        message.saveInBackground(new ChatMessageSaveCallback2(this, message));
    }

    public void sendTextMessage(boolean isFile, String filePath, String text) {
        sendMessage(isFile, filePath, text);
    }

    /**
     * Builds an unsaved message from the current user to the other user, storing both pointers and
     * both object ids. conversationQuery matches on the id fields, so these are what make the
     * message appear in the list and in live updates.
     */
    Message newMessage(String text, String type) {
        Message message = new Message();
        message.put("message", text);
        message.put("messageType", type);
        message.setMessageFile(false);
        message.put("fromUser", currentUser);
        message.put("fromUserId", currentUser.getObjectId());
        message.put("toUser", otherUser);
        message.put("toUserId", otherUser.getObjectId());
        message.setRead(false);
        return message;
    }

    /** A saved message goes into the users' connection row (created when missing). */
    public void sendMessage(Message message, String type) {
        // Refreshes the list and scrolls to the newest message before the connection lookup
        // starts.
        updateChat(false, true);
        ParseQuery<Connection> sent = Connection.createQuery();
        sent.whereEqualTo("fromUser", currentUser);
        sent.whereEqualTo("toUser", otherUser);
        ParseQuery<Connection> received = Connection.createQuery();
        received.whereEqualTo("fromUser", otherUser);
        received.whereEqualTo("toUser", currentUser);
        // Matches either direction of the pair, limited to type MESSAGE; getFirstInBackground
        // yields one such row or an error when none exists, and ChatMessageGetCallback receives
        // the outcome along with the message and type.
        ParseQuery<Connection> query = ParseQuery.or(Arrays.asList(sent, received));
        query.whereEqualTo("type", "MESSAGE");
        query.getFirstInBackground(new ChatMessageGetCallback(this, type, message));
    }

    public void sendNotification(Message message, String type) {
        sendMessage(message, type);
    }

    /** Links the message to its connection row. */
    public void saveMessage(Message message, Connection connection) {
        // Keeps the row in conversation, then stores it on the message both as a pointer and as
        // its id string before saving; ChatSaveCallback2 receives the message.
        conversation = connection;
        message.put("Connections", connection);
        message.put("ConnectionsId", connection.getObjectId());
        message.saveInBackground(new ChatSaveCallback2(this, message));
    }

    public void onMessageSaved(Message message, Connection connection) {
        sendPushNotification(message, message.getMessageType());
    }

    /** Asks the server to notify the other user of the message. */
    public void sendPushNotification(Message message, String type) {
        // Sends the sender, the receiver, the MESSAGES category and the message text to
        // AppHelpers.sendPush.
        app.utils.AppHelpers.sendPush(message.getFromUser(), message.getToUser(), "MESSAGES", message.getMessage());
    }

    public void showPanel(boolean show) {
        multimediaPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        // The button shows the keyboard icon while the panel is open and the multimedia icon while
        // it is closed.
        multimediaButton.setImageResource(show ? R.drawable.ic_chat_control_action_keyboard : R.drawable.ic_chat_control_action_multimedia);
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and the hide is skipped in that case.
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * clearError also empties the media panel's error text.
     */
    public void showProgress(boolean show, boolean clearError) {
        mediaProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if (clearError)
            errorText.setText("");
    }

    public void setBusy(boolean busy, boolean clearError) {
        showProgress(busy, clearError);
    }

    /** Asks for what the gallery (read storage) and the camera (camera, write storage) need. */
    public void prepareMediaPanel(boolean gallery, boolean camera) {
        // The spinner appears first; loadMediaItems hides it once read storage is granted.
        showProgress(true, true);
        if (gallery)
            Permissions.Manager.request(new PermissionsListener(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (camera)
            Permissions.Manager.request(new ChatTaskHolder(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The device's pictures, newest first, after the camera and gallery buttons. */
    public void loadMediaItems() {
        showProgress(false, false);
        mediaItems.clear();
        // Two entries without text or flag come first, so device pictures start at index 2.
        mediaItems.add(new OptionalText());
        mediaItems.add(new OptionalText());
        // Reads only the DATA column of external images, newest DATE_ADDED first;
        // try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves only the two leading entries.
            while (cursor != null && cursor.moveToNext()) {
                OptionalText item = new OptionalText();
                // Column 0 is DATA, the only column requested.
                item.text = cursor.getString(0);
                item.flag = true;
                mediaItems.add(item);
            }
        }
        if (mediaAdapter != null)
            mediaAdapter.notifyDataSetChanged();
    }

    public void loadMediaItemsLegacy() {
        loadMediaItems();
    }

    /** A picture from the gallery (1003) or the camera (64) is sent. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both sources.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 1003 && data != null && data.getData() != null) {
            // The picked content URI is copied into a cache file with a random 10-character name
            // plus ".jpg", since sendMessage builds its ParseFile from a file path.
            File file = new File(getCacheDir(), AppUtils.randomString(10) + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies 8192 bytes at a time until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            } catch (Exception e) {
                // Any failure while opening or copying shows a generic error, and nothing is sent.
                AppUtils.showMessage(this, getString(R.string.error_ocurred), true);
                return;
            }
            sendMessage(true, file.getPath(), "");
        } else if (requestCode == 64 && cameraLauncher.photoUri != null) {
            sendMessage(true, cameraLauncher.photoUri.getPath(), "");
        }
    }

    /**
     * The call buttons: a premium user goes on to the call; another is offered premium or a rewarded
     * ad, whose dismissal after the reward starts the call (ChatStartCallAdListener, the permissions
     * being granted) or goes on through the permission request (ChatCallAdListener).
     */
    public void startCall(boolean video) {
        // The same permission message serves both call types.
        String voiceMessage = getString(R.string.msg_permission_required), videoMessage = voiceMessage;
        // Premium users skip the dialog and go straight to the permission request.
        if (currentUser.isPremium()) {
            if (video)
                continueWithVideo(videoMessage);
            else
                continueWithVoice(voiceMessage);
            return;
        }
        // granted needs the microphone, and the camera too for video. For example, a voice call
        // with the microphone allowed and the camera refused still counts as granted.
        boolean granted = !ContextCompatHolder.denied(this, Manifest.permission.RECORD_AUDIO)
                && (!video || !ContextCompatHolder.denied(this, Manifest.permission.CAMERA));
        // The two listeners' flags read the other way round: true starts the video call in
        // ChatStartCallAdListener and the voice call in ChatCallAdListener.
        showCallAdDialog(video, granted ? new ChatStartCallAdListener(this, this, video)
                : new ChatCallAdListener(this, this, !video, voiceMessage, videoMessage));
    }

    public void continueWithVoice(String deniedMessage) {
        // Requests only the microphone; CallPermissionListener starts the voice call once it is
        // granted.
        Permissions.Manager.request(new CallPermissionListener(false, deniedMessage), Manifest.permission.RECORD_AUDIO);
    }

    public void continueWithVideo(String deniedMessage) {
        Permissions.Manager.request(new CallPermissionListener(true, deniedMessage), Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** The premium or rewarded-ad choice before a call; the ad listener runs once the ad is watched. */
    void showCallAdDialog(boolean video, FullScreenContentCallback adListener) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, 0);
        adDialog = dialog;
        dialog.setContentView(R.layout.include_ads);
        dialog.setCancelable(true);
        dialog.getBehavior().setState(3);
        CircleImageView avatarImg = dialog.findViewById(R.id.avatar_img);
        ImageView typeImg = dialog.findViewById(R.id.type_img);
        TextView titleTxt = dialog.findViewById(R.id.title_txt);
        Button btnCredit = dialog.findViewById(R.id.btn_credit);
        Button btnAds = dialog.findViewById(R.id.btn_ads);
        LinearLayout creditLyt = dialog.findViewById(R.id.credit_lyt);
        LinearLayout adsLyt = dialog.findViewById(R.id.ads_lyt);

        AppUtils.loadAvatar(chatUser, avatarImg);
        typeImg.setImageResource(video ? R.drawable.ic_generic_media_video : R.drawable.ic_badge_phone);
        // Hides the explanation line; the title formats call_phone_name with the other user's
        // first name.
        dialog.findViewById(R.id.explain_txt).setVisibility(View.GONE);
        titleTxt.setText(String.format(getString(R.string.call_phone_name), chatUser.getFirstName()));
        btnAds.setText(getString(R.string.crush_free_call));
        btnCredit.setText(getString(R.string.activate_premium));
        creditLyt.setVisibility(View.VISIBLE);
        // The ad option appears only if an ad has already loaded; the premium option is always
        // shown.
        adsLyt.setVisibility(rewardedAd != null ? View.VISIBLE : View.GONE);

        btnCredit.setOnClickListener(new ChatPremiumClickListener(this));
        // rewardEarned starts false for each dialog, so a reward from an earlier ad does not carry
        // over.
        rewardEarned = false;
        // The listener is stored in callAdListener and set on an ad already loaded; an ad that
        // loads later picks it up in onAdLoaded.
        callAdListener = adListener;
        if (rewardedAd != null)
            rewardedAd.setFullScreenContentCallback(adListener);
        btnAds.setOnClickListener(new ChatRewardedAdClickListener(this, this));
        dialog.show();
    }

    /** Starts loading a rewarded ad and returns the one loaded so far, if any. */
    public RewardedAd loadRewardedAd() {
        // The load is asynchronous, with the unit id from AdConstants; its callbacks later
        // overwrite rewardedAd, so the value returned below is whatever the field held when this
        // method was called.
        RewardedAd.load(this, app.startup.AdConstants.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                // Attaches the listener stored by the latest call dialog, which is null if no
                // dialog has opened yet.
                ad.setFullScreenContentCallback(callAdListener);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load clears any earlier ad, so the next dialog hides the ad option.
                rewardedAd = null;
            }
        });
        return rewardedAd;
    }
}
