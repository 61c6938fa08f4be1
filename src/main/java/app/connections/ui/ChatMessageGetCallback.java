package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.Connection;
import app.model2.Message;

/**
 * Writes a saved message into the users' connection row, creating the row when the lookup finds
 * none.
 */
public final class ChatMessageGetCallback implements GetCallback<Connection> {
    public final ChatActivity chatActivity;
    public final Message message;
    public final String messageType;

    public ChatMessageGetCallback(ChatActivity chatActivity2, String str, Message message2) {
        this.chatActivity = chatActivity2;
        this.messageType = str;
        this.message = message2;
    }

    @Override
    public final void done(Connection connection, ParseException parseException) {
        ChatActivity chatActivity2 = this.chatActivity;
        String str = this.messageType;
        Message message2 = this.message;
        // An existing row gets the latest text and message, is marked unread, and has count
        // incremented, for example from 4 to 5.
        if (connection != null) {
            connection.put("type", "MESSAGE");
            connection.put("messageType", str);
            if (message2.getMessage() != null) {
                connection.put("text", message2.getMessage());
            }
            connection.setMessage(message2);
            connection.put("messageId", message2.getObjectId());
            // From and to are copied from the message, so the row's direction follows whoever sent
            // the latest message.
            connection.setFromUser(message2.getFromUser());
            connection.setToUser(message2.getToUser());
            connection.put("fromUserId", message2.getFromUser().getObjectId());
            connection.put("toUserId", message2.getToUser().getObjectId());
            connection.setRead(false);
            connection.increment("count");
            connection.saveInBackground(new ChatSaveCallback(chatActivity2, message2, connection));
        } else if (parseException != null && parseException.getCode() == ParseException.OBJECT_NOT_FOUND) {
            // Held on the activity as pendingConnection while NewConnectionSaveCallback handles
            // the save.
            chatActivity2.pendingConnection = new Connection();
            chatActivity2.pendingConnection.put("type", "MESSAGE");
            chatActivity2.pendingConnection.put("messageType", str);
            if (message2.getMessage() != null) {
                chatActivity2.pendingConnection.put("text", message2.getMessage());
            }
            chatActivity2.pendingConnection.setFromUser(message2.getFromUser());
            chatActivity2.pendingConnection.setToUser(message2.getToUser());
            chatActivity2.pendingConnection.put("fromUserId", message2.getFromUser().getObjectId());
            chatActivity2.pendingConnection.put("toUserId", message2.getToUser().getObjectId());
            chatActivity2.pendingConnection.setRead(false);
            chatActivity2.pendingConnection.increment("count");
            chatActivity2.pendingConnection.setMessage(message2);
            chatActivity2.pendingConnection.put("messageId", message2.getObjectId());
            chatActivity2.pendingConnection.saveInBackground(new NewConnectionSaveCallback(chatActivity2, message2));
        }
    }
}
