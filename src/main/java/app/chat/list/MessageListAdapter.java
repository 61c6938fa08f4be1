/*
 * Backs a chat's message list, newest first at index 0, and picks one of four row layouts per
 * message: received, sent, hangout invitation or gift. Binding reads the message's file, call,
 * text and connection to decide what a row shows. As a side effect, binding marks received
 * messages and their matching Connection as read through background saves and queries. New and
 * uploaded messages come in through add, addMessage and refreshUploaded, which post their
 * notifications through runOnUiThread so they can be called from any thread.
 */
package app.chat.list;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brametix.app.R;
import com.brametix.app.modules.circularimageview.RoundedImage;
import com.parse.ParseQuery;
import com.vanniktech.emoji.EmojiTextView;

import java.util.List;

import common.util.AdUtils;
import analytics.AnalyticsLogger;
import app.model2.AppUser;
import app.model2.Connection;
import app.model2.Gift;
import app.model2.Message;
import app.chat.actions.AppUtils;

public class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; index 0 is the newest message, since every insert here goes
     * to the front.
     */
    public List<Message> messages;
    public Activity activity;

    public MessageListAdapter(Activity activity, List<Message> messages) {
        this.messages = messages;
        this.activity = activity;
    }

    /**
     * Inserts at the front, then posts ScrollToTopRunnable, built from this adapter and the
     * recycler view, to the UI thread.
     */
    public void addMessage(Message message, RecyclerView recyclerView) {
        messages.add(0, message);
        activity.runOnUiThread(new ScrollToTopRunnable(this, recyclerView));
    }

    /**
     * Matches list entries by objectId; an entry or argument without an id never matches. For a
     * matched file message not yet flagged, it sets fileUploaded and saves it, so the sent branch
     * of bind switches from the local preview to fetching the stored file. Each match posts a full
     * refresh. The size is read once, so the list must not change length during the loop.
     */
    public void refreshUploaded(Message message) {
        for (int i = 0, size = messages.size(); i < size; i++) {
            Message msg = messages.get(i);
            if (msg != null && msg.getObjectId() != null && message != null && message.getObjectId() != null && msg.getObjectId().equals(message.getObjectId())) {
                if (msg.isMessageFile() && !msg.isFileUploaded()) {
                    msg.put("fileUploaded", true);
                    msg.saveInBackground();
                }
                activity.runOnUiThread(this::notifyDataSetChanged);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // 0 received, 1 sent, 2 hangout, 3 gift
    @Override
    public int getItemViewType(int position) {
        // The sender decides only between 0 and 1: HANGOUT rows get 2 and CRUSH rows get 3
        // whichever side sent them. For example, a CRUSH message from another user gives 3, and a
        // message from the current user with an empty type gives 1. The sender id and the type
        // must both be non-null, since each is dereferenced.
        if (messages.get(position).getFromUserId()
                .equals(AppUser.currentFetched().getObjectId())) {
            if (!messages.get(position).getMessageType().isEmpty() && messages.get(position).getMessageType().equals("HANGOUT")) {
                return 2;
            } else if (!messages.get(position).getMessageType().isEmpty() && messages.get(position).getMessageType().equals("CRUSH")) {
                return 3;
            } else {
                return 1;
            }
        } else {
            if (!messages.get(position).getMessageType().isEmpty() && messages.get(position).getMessageType().equals("HANGOUT")) {
                return 2;
            } else if (!messages.get(position).getMessageType().isEmpty() && messages.get(position).getMessageType().equals("CRUSH")) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        // One holder class serves all four layouts, so the view type is recomputed from the
        // position to choose the branch.
        MessageHolder holder = (MessageHolder) viewHolder;
        final Message message = messages.get(position);
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0: // Message received
                final MessageHolder receivedHolder = holder;
                // A file takes precedence over a call, and a call over text. The image area and
                // spinner are shown before the download starts, and PhotoFileCallback and
                // DownloadProgressCallback receive the holder to finish the row.
                if (message.getMessageFile() != null) {
                    holder.bodyText.setVisibility(View.GONE);
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    holder.progress.setVisibility(View.VISIBLE);
                    message.getMessageFile().getFileInBackground(new PhotoFileCallback(this, receivedHolder, message), new DownloadProgressCallback(receivedHolder));
                } else if (message.getCall() != null) {
                    receivedHolder.imageLayout.setVisibility(View.GONE);
                    receivedHolder.bodyText.setVisibility(View.VISIBLE);
                    receivedHolder.bodyText.setBackground(activity.getResources().getDrawable(R.drawable.bubble_left_rect_call));
                    // A completed call names the caller and the duration in black, with the voice
                    // or video string chosen by isVoice; any other call shows as missed, in red.
                    if (message.getCall().isCompleted()) {

                        if (message.getCall().isVoice()) {
                            receivedHolder.bodyText.setText(String.format(activity.getString(R.string.calls_callee_user_voice), message.getFromUser().getFirstName(), message.getCall().getDuration()));
                        } else {
                            receivedHolder.bodyText.setText(String.format(activity.getString(R.string.calls_callee_user), message.getFromUser().getFirstName(), message.getCall().getDuration()));
                        }
                        receivedHolder.bodyText.setTextColor(Color.BLACK);

                    } else {
                        receivedHolder.bodyText.setText(String.format(activity.getString(R.string.calls_callee_missed_user), message.getFromUser().getFirstName()));
                        receivedHolder.bodyText.setTextColor(Color.RED);

                    }

                } else {
                    // Only a non-empty body is written; a null or empty text with no file or call
                    // sets no text, background or visibility here.
                    if (message.getMessage() != null && !message.getMessage().isEmpty()) {
                        receivedHolder.imageLayout.setVisibility(View.GONE);
                        receivedHolder.bodyText.setVisibility(View.VISIBLE);
                        receivedHolder.bodyText.setBackground(activity.getResources().getDrawable(R.drawable.bubble_left_rect));
                        receivedHolder.bodyText.setText(message.getMessage());
                        receivedHolder.bodyText.setTextColor(Color.BLACK);
                    }
                }


                // Call rows show both date and time, other rows the time only; getCreatedAt must
                // be non-null here.
                if (message.getCall() == null) {
                    holder.timeText.setText(AnalyticsLogger.formatTime(message.getCreatedAt().getTime()));

                } else {
                    holder.timeText.setText(AnalyticsLogger.formatDateTime(message.getCreatedAt().getTime()));
                }
                // The flag is checked first so a message already read is not saved again on every
                // rebind.
                if (!message.isRead()) {
                    message.setRead(true);
                    message.saveInBackground();
                }

                // Finds the Connection whose messageId equals this message's id, and
                // MarkReadCallback marks it read. This query runs on every bind of a received row.
                ParseQuery<Connection> query = Connection.createQuery();
                query.whereEqualTo("messageId", message.getObjectId());
                query.getFirstInBackground(new MarkReadCallback(this));
                break;
            case 1: //  message sent
                final MessageHolder sentHolder = holder;
                // For the user's own file messages, isFileUploaded separates two states. Before
                // the upload, the photo loads from pendingText with the spinner on. After it, the
                // stored file is fetched with FileDownloadCallback and UploadProgressCallback. An
                // uploaded message whose file is null sets nothing.
                if (message.isMessageFile()) {
                    if (!message.isFileUploaded()) {
                        sentHolder.bodyText.setVisibility(View.GONE);
                        sentHolder.imageLayout.setVisibility(View.VISIBLE);
                        sentHolder.progress.setVisibility(View.VISIBLE);
                        AppUtils.loadImage(message.pendingText, sentHolder.photo);
                    } else if (message.getMessageFile() != null) {
                        sentHolder.bodyText.setVisibility(View.GONE);
                        sentHolder.imageLayout.setVisibility(View.VISIBLE);
                        sentHolder.progress.setVisibility(View.VISIBLE);
                        message.getMessageFile().getFileInBackground(new FileDownloadCallback(this, sentHolder, message), new UploadProgressCallback(sentHolder));
                    }


                } else {
                    // Sent call rows name the recipient through getToUser, the mirror of the
                    // received branch; plain sent bubbles use white text on the right-hand
                    // background.
                    if (message.getCall() != null) {
                        sentHolder.imageLayout.setVisibility(View.GONE);
                        sentHolder.bodyText.setVisibility(View.VISIBLE);
                        sentHolder.bodyText.setBackground(activity.getResources().getDrawable(R.drawable.bubble_right_rect_call));
                        if (message.getCall().isCompleted()) {
                            if (message.getCall().isVoice()) {
                                sentHolder.bodyText.setText(String.format(activity.getString(R.string.calls_caller_user_voice), message.getToUser().getFirstName(), message.getCall().getDuration()));
                            } else {
                                sentHolder.bodyText.setText(String.format(activity.getString(R.string.calls_caller_user), message.getToUser().getFirstName(), message.getCall().getDuration()));
                            }
                            sentHolder.bodyText.setTextColor(Color.BLACK);

                        } else {
                            sentHolder.bodyText.setText(String.format(activity.getString(R.string.calls_caller_missed_user), message.getToUser().getFirstName()));
                            sentHolder.bodyText.setTextColor(Color.RED);
                        }
                    } else {
                        if (message.getMessage() != null && !message.getMessage().isEmpty()) {
                            sentHolder.imageLayout.setVisibility(View.GONE);
                            sentHolder.bodyText.setVisibility(View.VISIBLE);
                            sentHolder.bodyText.setBackground(activity.getResources().getDrawable(R.drawable.bubble_right_rect));
                            sentHolder.bodyText.setText(message.getMessage());
                            sentHolder.bodyText.setTextColor(Color.WHITE);
                        }
                    }


                }
                // A null creation time means the message is not saved yet, so a non-call row reads
                // as sending. Once it is saved, isRead chooses the seen or the delivered format
                // with the time. Call rows show only the date and time, and nothing while unsaved.
                if (message.getCreatedAt() == null) {
                    if (message.getCall() == null) {
                        sentHolder.statusText.setText(activity.getString(R.string.message_sending));
                    }
                } else {
                    if (message.getCall() == null) {
                        if (message.isRead()) {
                            sentHolder.statusText.setText(String.format(activity.getString(R.string.message_seen_format), AnalyticsLogger.formatTime(message.getCreatedAt().getTime())));
                        } else {
                            sentHolder.statusText.setText(String.format(activity.getString(R.string.message_delivered_format), AnalyticsLogger.formatTime(message.getCreatedAt().getTime())));
                        }
                    } else {
                        sentHolder.statusText.setText(AnalyticsLogger.formatDateTime(message.getCreatedAt().getTime()));
                    }


                }
                break;
            case 2: // hangout invitation message
                final MessageHolder hangoutHolder = holder;

                // Both sides read the connection's messageType; a type other than INVITATION or
                // ACCEPTED sets no action text.
                if (message.getFromUserId()
                        .equals(AppUser.currentFetched().getObjectId())) {

                    if (message.getConnection().getMessageType().equals("INVITATION")) {
                        hangoutHolder.hangoutAction.setText(activity.getString(R.string.star_conversation_));
                    } else if (message.getConnection().getMessageType().equals("ACCEPTED")) {
                        hangoutHolder.hangoutAction.setText(activity.getString(R.string.star_conversation__));
                    }

                    // The sender sees the recipient's name and a disabled button, so only the
                    // receiver can respond to the invitation.
                    hangoutHolder.hangoutTitle.setText(String.format(activity.getString(R.string.message_hangout_invitation_title_), message
                            .getToUser().getName()));
                    hangoutHolder.hangoutButton.setText(AppUtils.formatMessage(message.getMessage()));
                    hangoutHolder.hangoutButton.setEnabled(false);
                } else {
                    hangoutHolder.hangoutTitle.setText(String.format(activity.getString(R.string.message_hangout_invitation_title), message
                            .getFromUser().getName()));
                    // For the receiver, only a pending INVITATION enables the button; after
                    // ACCEPTED the button just shows the formatted message.
                    if (message.getConnection().getMessageType().equals("INVITATION")) {
                        hangoutHolder.hangoutAction.setText(activity.getString(R.string.star_conversation));
                        hangoutHolder.hangoutButton.setText(String.format(activity.getString(R.string.hangout_invite_chat_btn_text), AppUtils.formatMessage(message.getMessage())));
                        hangoutHolder.hangoutButton.setEnabled(true);
                    } else if (message.getConnection().getMessageType().equals("ACCEPTED")) {
                        hangoutHolder.hangoutAction.setText(activity.getString(R.string.star_conversation__));
                        hangoutHolder.hangoutButton.setText(AppUtils.formatMessage(message.getMessage()));
                        hangoutHolder.hangoutButton.setEnabled(false);
                    }

                    // SendMessageClickListener receives this adapter, the holder and the message,
                    // and it is attached whatever the connection type is.
                    hangoutHolder.hangoutButton
                            .setOnClickListener(new SendMessageClickListener(this, hangoutHolder, message));
                }

                break;
            case 3: // Gift
                final MessageHolder giftHolder = holder;
                boolean senderMessage = message.getFromUserId()
                        .equals(AppUser.currentFetched().getObjectId());
                // The crush field must hold a Gift that has a file, since both are dereferenced to
                // load the animation from its URL.
                Gift gift = (Gift) message.getParseObject("crush");
                giftHolder.giftAnimation.setAnimationFromUrl(gift.getFile().getUrl());
                // A speed of 0.8 plays the animation at 80% of normal speed.
                giftHolder.giftAnimation.setSpeed(.8f);
                giftHolder.giftText.setText(message.getMessage());
                // Only received gifts are marked read, together with their Connection through the
                // shared ConnectionReadCallback.INSTANCE; rows for the user's own gifts save
                // nothing.
                if (!senderMessage) {
                    if (!message.isRead()) {
                        message.setRead(true);
                        message.saveInBackground();
                    }
                    ParseQuery<Connection> giftQuery = Connection.createQuery();
                    giftQuery.whereEqualTo("messageId", message.getObjectId());
                    giftQuery.getFirstInBackground(ConnectionReadCallback.INSTANCE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type outside 0 to 3 leaves this null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: // Message received
                View viewChatMine = AdUtils.inflate(parent, R.layout.item_message_received, parent, false);
                holder = new MessageHolder(viewChatMine);
                break;
            case 1: // Message sent
                View viewChatOther = AdUtils.inflate(parent, R.layout.item_message_sent, parent, false);
                holder = new MessageHolder(viewChatOther);
                break;
            case 2: // Hangout
                View viewMessageHangout = AdUtils.inflate(parent, R.layout.item_message_hangout, parent, false);
                holder = new MessageHolder(viewMessageHangout);
                break;
            case 3: // Gift
                View viewCrush = AdUtils.inflate(parent, R.layout.item_message_crush, parent, false);
                holder = new MessageHolder(viewCrush);
                break;

        }
        return holder;
    }

    /**
     * Each field is looked up by id in whichever layout was inflated, and an id missing from that
     * layout gives null. Each bind branch therefore uses only the fields of its own layout; for
     * example, hangoutButton is used only for type 2.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public EmojiTextView bodyText;
        public RelativeLayout imageLayout;
        public TextView hangoutTitle;
        public TextView hangoutAction;
        public Button hangoutButton;
        public TextView statusText;
        public RoundedImage photo;
        public ProgressBar progress;
        public LottieAnimationView giftAnimation;
        public TextView giftText;

        public MessageHolder(View view) {
            super(view);
            bodyText = view.findViewById(R.id.text_message_body);
            timeText = view.findViewById(R.id.text_message_time);
            statusText = view.findViewById(R.id.status_messages);
            progress = view.findViewById(R.id.chatMessage_photo_loading);
            imageLayout = view.findViewById(R.id.image_lyt);
            photo = view.findViewById(R.id.chatMessage_photo_image);
            hangoutTitle = view.findViewById(R.id.message_hangout_title);
            hangoutAction = view.findViewById(R.id.message_hangout_action);
            hangoutButton = view.findViewById(R.id.message_hangout_btn);
            giftAnimation = view.findViewById(R.id.mGiftFile);
            giftText = view.findViewById(R.id.text);
        }
    }

    /** A message of this chat, at the top (the newest). */
    public void add(Message message) {
        // Inserting at 0 keeps the list newest first, and the full refresh is posted to the UI
        // thread so any thread can call this.
        messages.add(0, message);
        activity.runOnUiThread(this::notifyDataSetChanged);
    }

    /**
     * Delegates to add, so it refreshes the whole list; unlike the overload that takes a
     * RecyclerView, it posts no scroll runnable.
     */
    public void addMessage(Message message) {
        add(message);
    }
}
