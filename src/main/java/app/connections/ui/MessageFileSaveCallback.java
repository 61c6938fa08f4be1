/*
 * Runs once a ParseFile upload finishes, as the file step of sending a message. On success it
 * attaches the file to the Message under messageFile and saves the message, with
 * MessageSaveCallback finishing the send. On failure it clears isSending and shows the error text,
 * so the message is never saved.
 */
package app.connections.ui;

import app.chat.actions.AppUtils;
import app.model2.Message;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

public final class MessageFileSaveCallback implements SaveCallback {
    public final ParseFile file;
    public final Message message;
    public final ChatActivity chatActivity;

    public MessageFileSaveCallback(ChatActivity chatActivity, Message message, ParseFile parseFile) {
        this.chatActivity = chatActivity;
        this.message = message;
        this.file = parseFile;
    }

    @Override
    public final void done(ParseException e) {
        ParseFile parseFile = this.file;
        if (e == null) {
            message.put("messageFile", parseFile);
            message.saveInBackground(new MessageSaveCallback(chatActivity, message));
            return;
        }
        chatActivity.isSending = false;
        AppUtils.showMessage(chatActivity, e.getMessage(), true);
    }
}
