/*
 * Save callback for one message: when the save succeeds, it passes that message and the activity's
 * current conversation to onMessageSaved. A failed save does nothing.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.model2.Message;

public final class ChatSaveCallback2 implements SaveCallback {
    public final ChatActivity activity;
    public final Message message;

    @Override
    public final void done(ParseException parseException) {
        ChatActivity chatActivity = this.activity;
        Message savedMessage = this.message;
        chatActivity.getClass();
        if (parseException == null) {
            // conversation is read when the save completes, not when the callback was created.
            chatActivity.onMessageSaved(savedMessage, chatActivity.conversation);
        }

    }


    public ChatSaveCallback2(ChatActivity chatActivity, Message message) {
        this.activity = chatActivity;
        this.message = message;
    }
}
