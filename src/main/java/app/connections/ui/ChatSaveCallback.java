package app.connections.ui;

import app.model2.Connection;
import app.model2.Message;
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
            chatActivity.saveMessage(chatMessage, chatConnection);
        }

    }

    public ChatSaveCallback(ChatActivity chatActivity, Message message, Connection connection) {
        super();

        this.activity = chatActivity;
        this.message = message;
        this.connection = connection;
    }
}
