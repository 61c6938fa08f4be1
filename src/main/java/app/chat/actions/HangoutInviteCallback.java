/*
 * After a hangout invitation message is saved, creates a HANGOUT connection with messageType
 * INVITATION from the message's users, ids and text. The connection is saved with
 * HangoutLinkCallback, which links it back to the message and sends the push.
 */
package app.chat.actions;

import app.model2.Connection;
import app.model2.Message;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Add data to connection and link to message then save.
 */
public final class HangoutInviteCallback implements SaveCallback {

    private final Message message;

    public HangoutInviteCallback(Message message) {
        this.message = message;
    }

    @Override
    public final void done(ParseException e) {
        Message m = message;
        // No activity is held here, so nothing is shown on failure; a failed save ends the chain
        // with no feedback.
        if (e == null) {
            Connection conn = new Connection();
            conn.put("type", "HANGOUT");
            conn.increment("count");
            conn.setRead(false);
            conn.setFromUser(m.getFromUser());
            conn.put("fromUserId", m.getFromUser().getObjectId());
            conn.setToUser(m.getToUser());
            conn.put("toUserId", m.getToUser().getObjectId());
            conn.setMessage(m);
            conn.put("messageId", m.getObjectId());
            conn.put("text", m.getMessage());
            conn.put("messageType", "INVITATION");
            conn.saveInBackground(new HangoutLinkCallback(m, conn));
        }
    }
}
