/*
 * Save callback for one step in sending a chat message. When its save succeeds, it passes the
 * message and connection to ChatActivity.saveMessage. When the save fails, it shows the generic
 * error message instead.
 */
package app.connections.ui;

import app.chat.actions.AppUtils;
import app.model2.Connection;
import app.model2.Message;
import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class ChatSaveCallback implements SaveCallback {
    public final ChatActivity activity;
    public final Message message;
    public final Connection connection;

    @Override
    public final void done(ParseException e) {
        ChatActivity chatActivity = activity;
        Message chatMessage = message;
        Connection chatConnection = connection;

        if (e == null) {
            // The message is saved only if this earlier save succeeded; on failure that step is
            // skipped.
            chatActivity.saveMessage(chatMessage, chatConnection);
        } else {
            AppUtils.showMessage(chatActivity, chatActivity.getString(R.string.error_ocurred), true);
        }

    }

    public ChatSaveCallback(ChatActivity chatActivity, Message message, Connection connection) {
        super();

        this.activity = chatActivity;
        this.message = message;
        this.connection = connection;
    }
}
