/*
 * Handles the fetch of a single Encounter, and one instance is shared by all callers. On success
 * it schedules that encounter for deletion with deleteEventually; on error it does nothing.
 */
package app.crush.listeners;

import app.model2.Encounter;

import com.parse.GetCallback;
import com.parse.ParseException;

public final class EmptyDeleteCallback implements GetCallback<Encounter> {
    public static final EmptyDeleteCallback INSTANCE = new EmptyDeleteCallback();

    @Override
    public final void done(Encounter encounter, ParseException parseException) {
        int i = ChatFragment.REQUEST_CODE;
        if (parseException == null) {
            encounter.deleteEventually();
        }
    }
}
