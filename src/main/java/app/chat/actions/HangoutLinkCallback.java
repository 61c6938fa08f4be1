/*
 * Links a saved invitation connection back to its message and sends a HANGOUT push, carrying the
 * message text, from sender to recipient.
 */
package app.chat.actions;

import app.model2.Connection;
import app.model2.Message;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.utils.AppHelpers;

/**
 * Handle response of connection creation and linking.
 */
public final class HangoutLinkCallback implements SaveCallback {

    private final Message message;

    private final Connection connection;

    public HangoutLinkCallback(Message message, Connection connection) {
        this.message = message;
        this.connection = connection;
    }

    @Override
    public final void done(ParseException e) {
        Message m = message;
        Connection conn = connection;
        // If the connection save failed, the message stays unlinked and no push is sent.
        if (e == null) {
            m.put("Connections", conn);
            m.put("ConnectionsId", conn.getObjectId());
            m.saveInBackground();
            AppHelpers.sendPush(m.getFromUser(), m.getToUser(),
                    "HANGOUT", m.getMessage());
        }
    }
}
