/*
 * After one message saves, adds it to the chat's message adapter and sends a CHAT push about it.
 * On failure neither step runs.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.model2.Message;

public final class MessageSavedCallback implements SaveCallback {
    public final ChatActivity activity;
    public final Message message;

    @Override
    public final void done(ParseException parseException) {
        ChatActivity chatActivity = this.activity;
        Message savedMessage = this.message;
        chatActivity.getClass();
        if (parseException == null) {
            // The message reaches the adapter only after a successful save, so an unsaved message
            // never appears through this path.
            chatActivity.messagesAdapter.addMessage(savedMessage);
            chatActivity.sendPushNotification(savedMessage, "CHAT");
        }

    }


    public MessageSavedCallback(ChatActivity chatActivity, Message message) {
        this.activity = chatActivity;
        this.message = message;
    }
}
