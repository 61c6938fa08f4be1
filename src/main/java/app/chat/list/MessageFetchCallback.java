/*
 * Completes acceptance of a hangout invitation once its connection row is fetched. The row gets
 * messageType ACCEPTED, is marked read and has its count reset, and the invitation message is
 * marked read; both saves run in the background.
 */
package app.chat.list;

import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.Connection;
import app.model2.Message;

/**
 * The hangout invitation's connection row, once answered: ACCEPTED, read, the invitation read too.
 */
public final class MessageFetchCallback implements GetCallback<Connection> {
    public final Message message;

    public MessageFetchCallback(Message message) {
        this.message = message;
    }

    @Override
    public void done(Connection connection, ParseException e) {
        // A null connection leaves both the row and the message unchanged; the error is not
        // inspected.
        if (connection != null) {
            connection.put("messageType", "ACCEPTED");
            connection.setRead(true);
            connection.resetCount();
            connection.saveInBackground();
            message.setRead(true);
            message.saveInBackground();
        }
    }
}
