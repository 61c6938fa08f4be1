/*
 * Runs after a chat message save finishes. On success it appends the message to the list only when
 * live queries are disabled, then sends a CHAT notification.
 */
package app.connections.ui;

import app.model2.Message;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ChatMessageSaveCallback implements SaveCallback {
    public final ChatActivity activity;
    public final Message message;

    @Override
    public final void done(ParseException e) {
        ChatActivity chatActivity = activity;
        Message savedMessage = message;

        // A failed save leaves the list unchanged and sends no notification, and no error is
        // shown.
        if (e == null) {
            // Without the live query the sent message is shown locally
            if (chatActivity.liveQueryDisabled) {
                chatActivity.messageAdapter.addMessage(savedMessage, chatActivity.messageList);
            }

            chatActivity.sendNotification(savedMessage, "CHAT");
        }

    }

    public ChatMessageSaveCallback(ChatActivity chatActivity, Message message) {
        super();

        this.activity = chatActivity;
        this.message = message;
    }
}
