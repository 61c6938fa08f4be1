/*
 * Once the save this callback was given succeeds, starts the connection lookup for a voice call.
 * It asks for the first MESSAGE connection from the current user to the other user and passes the
 * result, with message type CALL, to VoiceQueryCallback. If the save fails, nothing further runs.
 */
package app.home.calls.listeners;

import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;
import com.brametix.app.home.calls.VoiceCallActivity;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

public final class VoiceCallStartSaveCallback implements SaveCallback {
    public final VoiceCallActivity activity;
    public final Message thread;
    public final Call call;

    public VoiceCallStartSaveCallback(VoiceCallActivity activity, Message thread, Call call) {
        this.activity = activity;
        this.thread = thread;
        this.call = call;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            ParseQuery query = Connection.getQuery();
            query.whereEqualTo("fromUser", activity.currentUser);
            query.whereEqualTo("toUser", activity.otherUser);
            query.whereEqualTo("type", "MESSAGE");
            query.getFirstInBackground(new VoiceQueryCallback(activity, "CALL", thread, call));
        }
    }
}
