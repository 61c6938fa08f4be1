/*
 * Marks a fetched encounter as seen and saves it with saveEventually, which queues the write while
 * the device is offline. One instance is shared by all callers, and fetch errors are ignored.
 */
package app.crush.listeners;

import app.model2.Encounter;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class LikeUpdateCallback implements GetCallback<Encounter> {
    public static final LikeUpdateCallback INSTANCE = new LikeUpdateCallback();

    @Override
    public final void done(Encounter encounter, ParseException parseException) {
        int i = ChatFragment.REQUEST_CODE;
        if (parseException == null) {
            encounter.setSeen(true);
            encounter.saveEventually();
        }
    }
}
