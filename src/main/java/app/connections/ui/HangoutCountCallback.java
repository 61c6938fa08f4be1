/*
 * Receives the hangout count from a Parse count query and stores it as COUNTER_HANGOUT in the
 * fragment's preferences. It then redraws all four counters, passing the new count third and the
 * other counts from their stored values. On error nothing changes.
 */
package app.connections.ui;

import com.parse.CountCallback;
import com.parse.ParseException;

public final class HangoutCountCallback implements CountCallback {
    public final ConnectionsFragment fragment;

    public HangoutCountCallback(ConnectionsFragment connectionsFragment) {
        this.fragment = connectionsFragment;
    }
    @Override
    public final void done(int i, ParseException parseException) {
        ConnectionsFragment connectionsFragment = this.fragment;
        if (parseException == null) {
            connectionsFragment.preferences.putInt("COUNTER_HANGOUT", i);
            connectionsFragment.updateCounters(connectionsFragment.preferences.getInt("COUNTER_MESSAGES"), connectionsFragment.preferences.getInt("COUNTER_FAVORITES"), i, connectionsFragment.preferences.getInt("COUNTER_CRUSH"));
        }
    }
}
