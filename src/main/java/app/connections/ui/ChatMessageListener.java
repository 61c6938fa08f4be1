/*
 * Live-query handler for new chat messages in ChatActivity. When the current user sent the
 * message, it sends a push to the recipient and refreshes that message's entry as uploaded. A
 * message from the other side is appended and the chat view updated, but only while the live query
 * is enabled.
 */
package app.connections.ui;

import app.model2.Message;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class ChatMessageListener implements SubscriptionHandling.HandleEventCallback {
    public final ChatActivity activity;

    @Override
    public final void onEvent(ParseQuery query, ParseObject object) {
        ChatActivity chatActivity = activity;
        Message message = (Message) object;

        // The current user's own message came back from the live query
        if (message.getFromUserId().equals(chatActivity.currentUser.getObjectId())) {
            app.utils.AppHelpers.sendPush(message.getFromUser(), message.getToUser(), "MESSAGES", message.getMessage());

            chatActivity.messageAdapter.refreshUploaded(message);
        } else if (!chatActivity.liveQueryDisabled) {
            chatActivity.messageAdapter.addMessage(message, chatActivity.messageList);

            chatActivity.updateChat(false, true);
        }

    }

    public ChatMessageListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
