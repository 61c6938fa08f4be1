package app.home.calls.listeners;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.home.calls.CallActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Passes the current user's updated connection to the activity. If the save fails, the activity is
 * never told.
 */
public final class CallOutgoingMessageSaveCallback implements SaveCallback {
    public final CallActivity activity;
    public final Message thread;
    public final Connection message;

    public CallOutgoingMessageSaveCallback(CallActivity activity, Message thread, Connection message) {
        this.activity = activity;
        this.thread = thread;
        this.message = message;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            activity.onConnectionSaved(thread, message);
        }
    }
}
