package app.chat.list;

import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.Connection;

/**
 * The connection row of a gift the user has seen: marked read and its counter cleared.
 */
public final class ConnectionReadCallback implements GetCallback<Connection> {
    public static final ConnectionReadCallback INSTANCE = new ConnectionReadCallback();

    @Override
    public void done(Connection connection, ParseException e) {
        if (connection != null && !connection.isRead()) {
            connection.setRead(true);
            connection.resetCount();
            connection.saveInBackground();
        }
    }
}
