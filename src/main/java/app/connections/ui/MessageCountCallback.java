/*
 * Stores a new message count and redraws the four counters, using that count as the first argument
 * and the stored favorite, hangout and crush values for the rest. On error the stored counts are
 * left unchanged.
 */
package app.connections.ui;

import com.parse.CountCallback;
import com.parse.ParseException;

public final class MessageCountCallback implements CountCallback {
    public final ConnectionsFragment owner;

    @Override
    public final void done(int count, ParseException parseException) {
        ConnectionsFragment fragment = this.owner;
        fragment.getClass();
        if (parseException == null) {
            fragment.preferences.putInt("COUNTER_MESSAGES", count);
            fragment.updateCounters(count, fragment.preferences.getInt("COUNTER_FAVORITES"), fragment.preferences.getInt("COUNTER_HANGOUT"), fragment.preferences.getInt("COUNTER_CRUSH"));
        }

    }

    public MessageCountCallback(ConnectionsFragment fragment) {
        this.owner = fragment;
    }
}
