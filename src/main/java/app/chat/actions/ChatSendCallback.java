/*
 * Writes the latest message into the two users' chat connection. A connection found by the lookup
 * is updated in place and saved with ConnectionLinkCallback; if the lookup reports
 * OBJECT_NOT_FOUND, a new connection with the same fields is saved with MessageSentCallback. Any
 * other lookup error ends with an error toast and the progress dialog hidden.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.GetCallback;
import com.parse.ParseException;

/**
 * Add data to connection and link to message then save.
 */
public final class ChatSendCallback implements GetCallback<Connection> {

    private final String chatType;
    private final Message message;
    private final Activity activity;

    public ChatSendCallback(String chatType, Message message, Activity activity) {
        this.chatType = chatType;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void done(Connection conn, ParseException e) {
        String type = chatType;
        Message m = message;
        Activity ac = activity;
        if (conn != null) {
            conn.put("type", "MESSAGE");
            conn.put("messageType", type);
            // Text is only written when the message has some, so an existing connection keeps its
            // earlier text when the new message has none.
            if (m.getMessage() != null) {
                conn.put("text", m.getMessage());
            }
            conn.setMessage(m);
            conn.put("messageId", m.getObjectId());
            conn.setFromUser(m.getFromUser());
            conn.setToUser(m.getToUser());
            conn.put("fromUserId", m.getFromUser().getObjectId());
            conn.put("toUserId", m.getToUser().getObjectId());
            conn.setRead(false);
            // count goes up by one for each message routed through this connection, and read is
            // set to false for every new message.
            conn.increment("count");
            conn.saveInBackground(new ConnectionLinkCallback(m, conn, ac));
        } else if (e != null && e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            Connection conn2 = new Connection();
            conn2.put("type", "MESSAGE");
            conn2.put("messageType", type);
            if (m.getMessage() != null) {
                conn2.put("text", m.getMessage());
            }
            conn2.setFromUser(m.getFromUser());
            conn2.setToUser(m.getToUser());
            conn2.put("fromUserId", m.getFromUser().getObjectId());
            conn2.put("toUserId", m.getToUser().getObjectId());
            conn2.setRead(false);
            conn2.increment("count");
            conn2.setMessage(m);
            conn2.put("messageId", m.getObjectId());
            conn2.saveInBackground(new MessageSentCallback(m, conn2, ac));
        } else {
            AppUtils.showToast(ac, ac.getString(R.string.error_ocurred), true);
            AppUtils.hideProgressDialog(ac);
        }
    }
}
