/*
 * Parse callback that acts only when a Connection arrives unread; a null or already-read result is
 * left alone, so repeated binds cause no extra save.
 */
package app.chat.list;

import com.parse.GetCallback;
import com.parse.ParseException;

import app.model2.Connection;

public class MarkReadCallback implements GetCallback<Connection> {

    public MarkReadCallback(MessageListAdapter adapter) {
    }

    @Override
    public void done(Connection connection, ParseException exception) {
        // Marks the fetched connection as read and clears its counter
        if (connection != null && !connection.isRead()) {
            connection.setRead(true);
            connection.resetCount();
            connection.saveInBackground();
        }
    }
}
