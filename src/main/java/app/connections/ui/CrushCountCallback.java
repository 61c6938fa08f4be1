/*
 * Stores a fresh crush count in preferences and redraws all four counters, taking the message,
 * favorite and hangout values from what is already stored. On error nothing changes.
 */
package app.connections.ui;

import com.parse.CountCallback;
import com.parse.ParseException;

public final class CrushCountCallback implements CountCallback {
    public final ConnectionsFragment owner;

    @Override
    public final void done(int count, ParseException parseException) {
        ConnectionsFragment fragment = this.owner;
        fragment.getClass();
        if (parseException == null) {
            fragment.preferences.putInt("COUNTER_CRUSH", count);
            // count is passed in directly rather than read back, even though it was just stored
            // under COUNTER_CRUSH.
            fragment.updateCounters(fragment.preferences.getInt("COUNTER_MESSAGES"), fragment.preferences.getInt("COUNTER_FAVORITES"), fragment.preferences.getInt("COUNTER_HANGOUT"), count);
        }
    }

    public CrushCountCallback(ConnectionsFragment fragment) {
        this.owner = fragment;
    }
}
