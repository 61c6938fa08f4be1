/*
 * Runs after a chat Message is saved to Parse. On success it appends the message to the chat
 * adapter and then passes it to sendMessage with type CHAT. A failed save is ignored, and nothing
 * is shown or reset.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.model2.Message;

public final class ChatMessageSaveCallback2 implements SaveCallback {
    public final ChatActivity chatActivity;
    public final Message message;

    public ChatMessageSaveCallback2(ChatActivity chatActivity2, Message message2) {
        this.chatActivity = chatActivity2;
        this.message = message2;
    }

    @Override
    public final void done(ParseException parseException) {
        ChatActivity chatActivity2 = this.chatActivity;
        Message message2 = this.message;
        if (parseException == null) {
            chatActivity2.messageAdapter.add(message2);
            chatActivity2.sendMessage(message2, "CHAT");
        }
    }
}
