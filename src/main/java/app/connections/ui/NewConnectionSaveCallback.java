package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;
import app.model2.Message;

/**
 * The users' new connection row is saved: the message is linked to it; a failed save is shown.
 */
public final class NewConnectionSaveCallback implements SaveCallback {
    public final ChatActivity chatActivity;
    public final Message message;

    public NewConnectionSaveCallback(ChatActivity chatActivity, Message message) {
        this.chatActivity = chatActivity;
        this.message = message;
    }

    @Override
    public void done(ParseException e) {
        if (e == null)
            chatActivity.saveMessage(message, chatActivity.pendingConnection);
        else
            AppUtils.showMessage(chatActivity, chatActivity.getString(R.string.error_ocurred), true);
    }
}
