/*
 * Runs after a file message is saved, following MessageFileSaveCallback. Every outcome clears
 * isSending. Success adds the message to the adapter and sends it with type IMAGE. Error codes
 * other than -1 show a generic error, and the message is neither listed nor sent.
 */
package app.connections.ui;

import android.util.Log;

import app.chat.actions.AppUtils;
import app.model2.Message;
import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class MessageSaveCallback implements SaveCallback {
    public final Message message;
    public final ChatActivity chatActivity;

    public MessageSaveCallback(ChatActivity chatActivity, Message message) {
        this.chatActivity = chatActivity;
        this.message = message;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            chatActivity.isSending = false;
            chatActivity.messageAdapter.add(message);
            chatActivity.sendMessage(message, "IMAGE");
        } else if (e.getCode() == -1) {
            // An error of unknown cause still shows and sends the message
            chatActivity.isSending = false;
            chatActivity.messageAdapter.add(message);
            chatActivity.sendMessage(message, "IMAGE");
            // Only this path logs, recording the error code and message under the MESSAGE_CHAT
            // tag.
            Log.v("MESSAGE_CHAT", e.getCode() + " " + e.getLocalizedMessage());
        } else {
            chatActivity.isSending = false;
            AppUtils.showMessage(chatActivity, chatActivity.getString(R.string.error_ocurred), true);
        }
    }
}
