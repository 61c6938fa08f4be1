/*
 * Runs one live session by combining an RTC engine for video with Parse live queries for the chat
 * and the stream record. onCreate reads the mode and builds the views. As host, it creates and
 * saves a new Streaming. As viewer, it loads the requested stream, joins its RTC channel and calls
 * joinChannel, which subscribes to the stream's messages and record and loads the chat history.
 * Engine events arrive through LiveStreamingHost and are posted to the UI thread as small tasks
 * built with that host. The public fields are shared state for the handler classes, and setStream
 * keeps the stream aliases in step. onDestroy stops the timer, drops the subscriptions and the
 * live query connection, destroys the engine and marks a host's saved stream as no longer
 * streaming.
 */
package com.brametix.app.home.live;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brametix.app.R;
import com.brametix.app.home.payments.PaymentsActivity;
import com.brametix.app.utils.liveUtils.VideoGridContainer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.parse.ParseCloud;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.chat.actions.AppUtils;
import app.chat.list.ActivityFeedAdapter;
import app.chat.list.FooterGiftAdapter;
import app.home.live.handlers.BackClickListener;
import app.home.live.handlers.CloseClickListener;
import app.home.live.handlers.CreateLiveStreamCallback;
import app.home.live.handlers.DismissDialogListener;
import app.home.live.handlers.EndStreamDialogListener;
import app.home.live.handlers.FinishActivityClickListener;
import app.home.live.handlers.GiftSendCallback;
import app.home.live.handlers.HideLiveProgressTask;
import app.home.live.handlers.LiveBackClickListener;
import app.home.live.handlers.LiveCloseClickListener;
import app.home.live.handlers.LiveCommentClickListener;
import app.home.live.handlers.LiveMessageEventCallback;
import app.home.live.handlers.LiveMoreSheetClickListener;
import app.home.live.handlers.LiveQueryUpdateCallback;
import app.home.live.handlers.LiveToolbarBackListener;
import app.home.live.handlers.LiveUnsubscribeCallback;
import app.home.live.handlers.RemoteVideoSetupTask;
import app.home.live.handlers.ResetChatTask;
import app.home.live.handlers.RoleSwitchTask;
import app.home.live.handlers.ShowLiveProgressTask;
import app.home.live.handlers.ShowLiveProgressTask2;
import app.home.live.handlers.ShowTerminatedRunnable;
import app.home.live.handlers.StreamCreatedCallback;
import app.home.live.handlers.StreamListCallback;
import app.home.live.handlers.SwitchCameraClickListener;
import app.home.live.handlers.UnsubscribeCallback;
import app.home.live.handlers.ViewerSheetClickListener;
import app.model2.AppUser;
import app.model2.Gift;
import app.model2.LiveMessage;
import app.model2.Report;
import app.model2.Streaming;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * A live stream. LIVE_STREAMING_TYPE 1 broadcasts a new stream of the current user; 3 watches the
 * stream LIVE_STREAMING_ID. The screen shows one of its loading, waiting, live, end (the host's
 * summary) and terminated (the stream is over) layouts.
 */
public class LiveStreamingActivity extends AppCompatActivity {

    /**
     * These are the values of state and streamMode, and they match LIVE_STREAMING_TYPE. That extra
     * falls back to VIEWER when it is missing.
     */
    public static final int STREAMER = 1;
    public static final int VIEWER = 3;

    /** The RTC engine's events, handed to the screen's tasks on the UI thread. */
    public static class LiveStreamingHost extends IRtcEngineEventHandler {
        /**
         * The tasks built below are handed this host rather than the activity, and this field
         * links the host back to the screen.
         */
        public final LiveStreamingActivity activity;

        public LiveStreamingHost(LiveStreamingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // The engine calls back on its own thread, so the work is posted to the UI thread with
            // the uid the engine joined as and the channel name.
            activity.runOnUiThread(new RoleSwitchTask(this, uid, channel));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // A remote user joined the channel, and the task sets up that uid's video on the UI
            // thread.
            activity.runOnUiThread(new RemoteVideoSetupTask(this, uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // The broadcaster left: for a viewer the stream is over.
            if (activity.state == VIEWER) {
                // Only state is checked here, so on the host's side this event changes nothing on
                // screen.
                activity.runOnUiThread(new ShowTerminatedRunnable(this));
            }
        }

        @Override
        public void onConnectionLost() {
            // This shows the loading overlay while the engine reconnects, and
            // onRejoinChannelSuccess hides it again.
            activity.runOnUiThread(new ShowLiveProgressTask(this));
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            activity.runOnUiThread(new HideLiveProgressTask(this));
        }
    }

    /**
     * state and streamMode start equal, and state alone decides host or viewer behavior in this
     * class.
     */
    public int state;
    public int streamMode;
    public AppUser currentUser;
    public RtcEngine rtcEngine;
    public LiveStreamingHost eventHandler;
    public String channelId;

    /** The stream on screen, under the names the handlers read it by. */
    public Streaming stream, streaming, liveStream, liveStreaming;
    /** The host's own stream (null for a viewer). */
    public Streaming hostStream, currentStream, createdStreaming;

    /**
     * isStreaming gates the end-stream prompt in onBackPressed. reported becomes true only once a
     * report has saved.
     */
    public boolean isStreaming, isFollowing, reported;
    /**
     * These are in milliseconds. startTime is set when a host joins the chat, sessionTime is
     * refreshed each second by timerRunnable, and formatElapsed prefers totalTime once it is
     * positive.
     */
    public long startTime, sessionTime, totalTime;
    /**
     * The handler is bound to the main looper, so the timer's posts run on the UI thread and may
     * update timeText.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timerRunnable;

    public VideoGridContainer videoGrid, videoContainer;
    public View waitingLayout, loadingLayout, liveLayout, endLayout, terminatedLayout;
    public View followStatusView, statusView, followedIcon;
    public TextView viewersText, streamTokensText, timeText;
    public EditText messageInput, commentInput;

    public ArrayList<LiveMessage> messages = new ArrayList<>();
    /**
     * chatMessages is the very list object messages, under a raw type, so a change through either
     * name shows in the adapter.
     */
    @SuppressWarnings("rawtypes")
    public List chatMessages = messages;
    public ActivityFeedAdapter messageAdapter, chatAdapter, liveAdapter;
    public RecyclerView messageList, chatRecyclerView, liveRecyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * The footer adapter holds this same list, so the viewer's gift query only refills it and
     * notifies.
     */
    public ArrayList<Gift> gifts = new ArrayList<>();

    public Dialog dialog, userOptionsDialog, reportDialog;
    public BottomSheetDialog moreSheet, viewerDialog;

    public ParseLiveQueryClient liveQueryClient;
    public ParseQuery<LiveMessage> chatQuery;
    public ParseQuery<Streaming> streamQuery;
    public SubscriptionHandling<LiveMessage> subscription;
    /**
     * This is the exact query object passed to subscribe; clearLiveState needs it to unsubscribe.
     */
    private ParseQuery<LiveMessage> subscribedChatQuery;
    public SubscriptionHandling<Streaming> liveSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        // Only STREAMER is tested below, so any type other than 1 follows the viewer branch.
        state = streamMode = getIntent().getIntExtra("LIVE_STREAMING_TYPE", VIEWER);
        currentUser = AppUser.currentFetched();
        // A zero uid is replaced by a generated one and saved in the background. The same uid is
        // then used to join the RTC channel and is the one listed in viewers_uid.
        if (currentUser.getUid() == 0) {
            currentUser.setUid(AppUtils.generateUid());
            currentUser.saveInBackground();
        }

        videoGrid = videoContainer = findViewById(R.id.live_video_grid);
        waitingLayout = findViewById(R.id.live_waiting_layout);
        loadingLayout = findViewById(R.id.live_loading_layout);
        liveLayout = findViewById(R.id.live_layout);
        endLayout = findViewById(R.id.live_end_layout);
        terminatedLayout = findViewById(R.id.live_terminated_layout);
        followStatusView = statusView = followedIcon = findViewById(R.id.livestreamingHeader_followedStreamer);
        viewersText = findViewById(R.id.live_viewers);
        streamTokensText = findViewById(R.id.live_tokens);
        timeText = findViewById(R.id.live_time);
        messageInput = commentInput = findViewById(R.id.live_comment_input);

        messageAdapter = chatAdapter = liveAdapter = new ActivityFeedAdapter(this, messages);
        messageList = chatRecyclerView = liveRecyclerView = findViewById(R.id.live_messages);
        // The reverse layout draws index 0 at the bottom. Newest messages, which sendMessage
        // inserts at index 0, therefore appear at the bottom.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);
        RecyclerView giftList = findViewById(R.id.live_footer_gifts);
        FooterGiftAdapter giftAdapter = new FooterGiftAdapter(this, gifts);
        giftList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        giftList.setAdapter(giftAdapter);

        findViewById(R.id.live_close).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.live_waiting_back).setOnClickListener(new LiveBackClickListener(this));
        findViewById(R.id.live_loading_back).setOnClickListener(new LiveToolbarBackListener(this));
        findViewById(R.id.live_end_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.live_end_done).setOnClickListener(new FinishActivityClickListener(this));
        findViewById(R.id.live_terminated_close).setOnClickListener(new LiveCloseClickListener(this));
        findViewById(R.id.live_comment_send).setOnClickListener(new LiveCommentClickListener(this));
        findViewById(R.id.live_switch_camera).setOnClickListener(new SwitchCameraClickListener(this));
        findViewById(R.id.live_more).setOnClickListener(new LiveMoreSheetClickListener(this));
        findViewById(R.id.live_gifts).setOnClickListener(new ViewerSheetClickListener(this));

        // This recomputes sessionTime from startTime and reposts itself every second until
        // onDestroy removes it.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                sessionTime = System.currentTimeMillis() - startTime;
                timeText.setText(formatElapsed());
                handler.postDelayed(this, 1000);
            }
        };

        eventHandler = new LiveStreamingHost(this);
        rtcEngine = RtcEngine.create(this, "", eventHandler);
        // The channel profile has to be set before joining. Live broadcasting gives hosts and
        // audience separate roles.
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.enableVideo();
        // One live query client serves both the chat subscription and the stream-record
        // subscription.
        liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(getString(R.string.parse_live_query_url)));

        if (state == STREAMER) {
            // A host neither sends gifts nor uses the viewer menu, so those controls and the gift
            // footer are hidden.
            findViewById(R.id.live_more).setVisibility(View.GONE);
            findViewById(R.id.live_gifts).setVisibility(View.GONE);
            giftList.setVisibility(View.GONE);
            runOnUiThread(new ShowLiveProgressTask2(eventHandler));
            // The new record starts live, with zero tokens and the host as author and author_uid.
            // It has no objectId until the save completes.
            createdStreaming = new Streaming();
            createdStreaming.put("author", currentUser);
            createdStreaming.put("author_uid", currentUser.getUid());
            createdStreaming.put("startedAt", System.currentTimeMillis());
            createdStreaming.put("streaming_tokens", 0);
            createdStreaming.setStreaming(true);
            // setStream runs before the save, so every stream alias and host alias points at this
            // object straight away.
            setStream(createdStreaming);
            createdStreaming.saveInBackground(new CreateLiveStreamCallback(this));
        } else {
            findViewById(R.id.live_switch_camera).setVisibility(View.GONE);
            // A viewer sees the waiting layout while the stream loads.
            showLayout(waitingLayout);
            // Gifts load alongside the stream. On error the list stays empty and the footer shows
            // nothing.
            Gift.createQuery().findInBackground((list, e) -> {
                if (e == null) {
                    gifts.clear();
                    gifts.addAll(list);
                    giftAdapter.notifyDataSetChanged();
                }
            });
            ParseQuery<Streaming> query = Streaming.createQuery();
            // The author is fetched with the stream; gift sending and reporting both read it.
            query.include("author");
            query.getInBackground(getIntent().getStringExtra("LIVE_STREAMING_ID"), (object, e) -> {
                // The code also stops if the screen is already finishing when the fetch returns,
                // so nothing is joined for a closing activity.
                if (e != null || isFinishing()) {
                    if (e != null) logError("getStream " + e.getLocalizedMessage());
                    finish();
                    return;
                }
                setStream(object);
                // The stream's objectId serves both as the RTC channel name and as the chat's
                // liveStreamId.
                channelId = object.getObjectId();
                // A stream whose streaming flag is false has ended: the viewer gets the terminated
                // layout and never joins.
                if (!object.getBoolean("streaming")) {
                    runOnUiThread(new ShowTerminatedRunnable(eventHandler));
                    return;
                }
                // This runs once per opening of the screen. addUnique keeps a returning viewer
                // from being listed twice, but views grows on every opening.
                object.incrementViews(1);
                object.addUnique("viewers_id", currentUser.getObjectId());
                object.addUnique("viewers_uid", currentUser.getUid());
                object.saveInBackground();
                // This joins the video channel with no token and the user's uid; the next line
                // joins the chat side.
                rtcEngine.joinChannel(null, channelId, "", currentUser.getUid());
                joinChannel(channelId);
            });
        }
    }

    /** The one stream on screen under all its names (the host's names on the host's side only), kept current. */
    public void setStream(Streaming object) {
        stream = streaming = liveStream = liveStreaming = object;
        if (state == STREAMER) hostStream = currentStream = createdStreaming = object;
    }

    private void showLayout(View shown) {
        // Exactly one of the five layouts stays visible. Passing any other view hides all five.
        for (View layout : new View[]{waitingLayout, loadingLayout, liveLayout, endLayout, terminatedLayout}) {
            layout.setVisibility(layout == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Joins the stream's chat: its messages and the stream's own changes come in through the live
     * query, and the messages so far are loaded.
     */
    public void joinChannel(String channelName) {
        // Once the message subscription exists, repeat calls return here, so the timer and both
        // subscriptions start only once.
        if (subscription != null) return;
        channelId = channelName;
        if (state == STREAMER) {
            // Only a host times its session, and the first tick runs at once.
            startTime = System.currentTimeMillis();
            handler.postDelayed(timerRunnable, 0);
        }
        // With author and gift included and newest first, this query serves the one-time history
        // load.
        chatQuery = ParseQuery.getQuery(LiveMessage.class);
        chatQuery.whereEqualTo("liveStreamId", channelName);
        chatQuery.include("author");
        chatQuery.include("giftLive");
        // A separate plain query on the same stream id is the one subscribed. The includes and
        // ordering stay with the history load.
        ParseQuery<LiveMessage> liveMessages = ParseQuery.getQuery(LiveMessage.class);
        liveMessages.whereEqualTo("liveStreamId", channelName);
        subscribedChatQuery = liveMessages;
        subscription = liveQueryClient.subscribe(liveMessages);
        // Only CREATE events are handled, so new messages arrive but edits and deletions are not
        // handled here.
        subscription.handleEvent(SubscriptionHandling.Event.CREATE, new LiveMessageEventCallback(this))
                .handleUnsubscribe(new UnsubscribeCallback(this));
        streamQuery = Streaming.createQuery();
        // Matching the objectId watches this one stream record for changes.
        streamQuery.whereEqualTo("objectId", channelName);
        liveSubscription = liveQueryClient.subscribe(streamQuery);
        // On each update, setStream swaps in the updated object so every alias sees the latest
        // fields.
        liveSubscription.handleEvent(SubscriptionHandling.Event.UPDATE, (query, object) -> setStream(object))
                .handleEvent(SubscriptionHandling.Event.UPDATE, new LiveQueryUpdateCallback(this))
                .handleEvent(SubscriptionHandling.Event.CREATE, new StreamCreatedCallback(this))
                .handleUnsubscribe(new LiveUnsubscribeCallback(this));
        // Newest first matches the reversed list, where index 0 is the newest message.
        chatQuery.orderByDescending("createdAt");
        chatQuery.findInBackground(new StreamListCallback(this));
    }

    /** The local preview (local) or a remote uid's video. */
    public SurfaceView createSurfaceView(int uid, boolean local) {
        // The renderer view is created before a canvas binds it. Hidden render mode fills the view
        // and crops whatever overflows.
        SurfaceView surface = RtcEngine.CreateRendererView(this);
        if (local) {
            rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        } else {
            rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        return surface;
    }

    public SurfaceView createVideoView(int uid, boolean local) {
        return createSurfaceView(uid, local);
    }

    /**
     * This toggles only the loading layout and leaves whichever layout showLayout chose as it is.
     */
    public void showLiveProgress(boolean show) {
        loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public String formatElapsed() {
        // totalTime is used once it is positive, otherwise the running session time. For example,
        // 3,725,000 ms is 3725 s: 3725/3600 = 1, (3725/60)%60 = 2 and 3725%60 = 5, giving
        // 01:02:05.
        long seconds = (totalTime > 0 ? totalTime : sessionTime) / 1000;
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public void logError(String message) {
        Log.e("LIVE STREAM", message);
    }

    /** Saves a chat line of the type (COMMENT, FOLLOW) and shows it at once. */
    public void sendMessage(String text, String type) {
        // Only blank comments are dropped; other types such as FOLLOW go out even with empty text.
        if (type.equals("COMMENT") && text.trim().isEmpty()) return;
        LiveMessage message = new LiveMessage();
        message.put("author", currentUser);
        message.put("authorId", currentUser.getObjectId());
        message.put("message", text);
        message.put("messageType", type);
        message.put("liveStream", liveStream);
        message.put("liveStreamId", liveStream.getObjectId());
        message.saveInBackground();
        // The message is added before the background save answers, so it shows at once whatever
        // the save's outcome.
        messages.add(0, message);
        runOnUiThread(new ResetChatTask(this));
    }

    public void sendLiveMessage(String text, String type) {
        sendMessage(text, type);
    }

    /** A gift picked from the footer or the gift sheet; without the credits for it, offers credits. */
    public void onGiftSelected(Gift gift) {
        // The gift sheet closes first, so the credit prompt does not open behind it.
        if (viewerDialog != null && viewerDialog.isShowing()) viewerDialog.dismiss();
        // The check uses the user's credit on the device. For example, 80 credits and a 100-credit
        // gift open the prompt, whose button opens payments with a non-premium type. That type is
        // not in CREDIT_TYPES, so credit plans show from the first slide.
        if (currentUser.getCredit() < gift.getCredits()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.live_gift_no_credits)
                    .setPositiveButton(R.string.live_get_credits, (d, which) ->
                            AppUtils.openActivityWithExtra(this, PaymentsActivity.class, "PAYMENT_TYPE", "DATOO_CREDITS"))
                    .setNegativeButton(R.string.cancel, DismissDialogListener.instance)
                    .show();
            return;
        }
        // The server function gets only ids, and the receiver is the stream's author.
        HashMap<String, Object> params = new HashMap<>();
        params.put("giftId", gift.getObjectId());
        params.put("receiverId", liveStream.getAuthor().getObjectId());
        params.put("streamId", liveStream.getObjectId());
        ParseCloud.callFunctionInBackground("sendGift", params, new GiftSendCallback(this, gift));
    }

    /** Reports the stream's author with the reason from the report sheet. */
    public void reportStream(String reason) {
        // reported is set only when the save succeeds; a failed save shows an error and leaves it
        // false.
        if (reportDialog != null && reportDialog.isShowing()) reportDialog.dismiss();
        Report report = new Report();
        report.put("from_author", currentUser);
        report.put("to_author", stream.getAuthor());
        report.put("report_type", reason);
        report.put("stream", stream);
        report.saveInBackground(e -> {
            if (e == null) {
                reported = true;
                AppUtils.showMessage(this, getString(R.string.live_reported), false);
            } else {
                AppUtils.showMessage(this, getString(R.string.error_ocurred), true);
            }
        });
    }

    public void report(String reason) {
        reportStream(reason);
    }

    public void sendReport(String reason) {
        reportStream(reason);
    }

    /**
     * This is null until the stream's channel id has been set.
     */
    public String getSessionId() {
        return channelId;
    }

    public ViewGroup getDialogParent() {
        return findViewById(R.id.live_root);
    }

    /** Drops the live queries and the dialogs when the stream ends. */
    public void clearLiveState() {
        // Each unsubscribe passes the same query object that was subscribed, and is skipped if
        // that subscription was never made.
        if (subscription != null) liveQueryClient.unsubscribe(subscribedChatQuery, subscription);
        if (liveSubscription != null) liveQueryClient.unsubscribe(streamQuery, liveSubscription);
        // Only dialogs that exist and are showing get dismissed.
        for (Dialog d : new Dialog[]{dialog, userOptionsDialog, reportDialog, moreSheet, viewerDialog}) {
            if (d != null && d.isShowing()) d.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only for a host that is live and still has an engine. The summary
        // button passes true and the close button false to the listener.
        if (state == STREAMER && isStreaming && rtcEngine != null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.live_end_title)
                    .setPositiveButton(R.string.live_end_summary, new EndStreamDialogListener(this, true))
                    .setNeutralButton(R.string.live_end_close, new EndStreamDialogListener(this, false))
                    .setNegativeButton(R.string.cancel, DismissDialogListener.instance)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is removed first, so it stops posting to timeText during teardown.
        handler.removeCallbacks(timerRunnable);
        clearLiveState();
        // The client disconnects only after both unsubscribes above.
        if (liveQueryClient != null) liveQueryClient.disconnect();
        if (rtcEngine != null) {
            // The engine leaves the channel before it is destroyed. Nulling the field makes the
            // back-press check see no engine.
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        // Only a host's stream that was saved, meaning it has an objectId, and still says
        // streaming is marked ended. saveEventually keeps the change until it can be sent.
        if (state == STREAMER && createdStreaming != null && createdStreaming.getBoolean("streaming")
                && createdStreaming.getObjectId() != null) {
            createdStreaming.setStreaming(false);
            createdStreaming.saveEventually();
        }
        super.onDestroy();
    }
}
