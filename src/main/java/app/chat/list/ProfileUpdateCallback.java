/*
 * A shared, stateless fetch callback, reached through its single static instance, that updates a
 * fetched connection's read state.
 */
package app.chat.list;

import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.Connection;

public final class ProfileUpdateCallback implements GetCallback<Connection> {
    public static final ProfileUpdateCallback instance = new ProfileUpdateCallback();

    // Marks the fetched connection as read and resets its counter
    @Override
    public final void done(Connection connection, ParseException e) {
        // The error argument is ignored. A null result or an already-read connection causes no
        // write.
        if (connection != null && !connection.isRead()) {
            connection.setRead(true);
            connection.resetCount();
            connection.saveInBackground();
        }
    }
}
