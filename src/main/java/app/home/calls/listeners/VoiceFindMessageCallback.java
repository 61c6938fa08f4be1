/*
 * Reacts to the connection lookup. Both a found connection and OBJECT_NOT_FOUND lead to one
 * fill-and-save path, which writes the message, the call and both users onto a connection. The
 * error value is tested twice, once to pick the connection and once to pick its save callback. The
 * activity, thread and saved connection are passed to VoiceMessageSaveCallback2 when the
 * connection was reused, or to VoiceNewMessageSaveCallback when it is new.
 */
package app.home.calls.listeners;

import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.home.calls.VoiceCallActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

/**
 * Second step of the voice lookup: a connection from the other user to the current user. A match is
 * reused and turned round; no match creates a new connection, and any other error ends the call.
 */
public final class VoiceFindMessageCallback implements GetCallback<Connection> {
    public final VoiceCallActivity activity;
    public final String messageType;
    public final Message thread;
    public final Call call;

    public VoiceFindMessageCallback(VoiceCallActivity activity, String messageType, Message thread, Call call) {
        this.activity = activity;
        this.messageType = messageType;
        this.thread = thread;
        this.call = call;
    }

    @Override
    public void done(Connection connection, ParseException e) {
        // OBJECT_NOT_FOUND is the lookup's normal "no match" answer, so it goes on to build a
        // connection instead of ending the call.
        if (e != null && e.getCode() != ParseException.OBJECT_NOT_FOUND) {
            activity.endCall("TERMINATED");
            return;
        }
        // When there is no error, the fetched object is overwritten in place; on OBJECT_NOT_FOUND
        // the connection argument is not used and a fresh one is built.
        Connection target = e == null ? connection : new Connection();
        target.put("type", "MESSAGE");
        target.put("messageType", messageType);
        // "text" is written only when the message has text, so a reused connection keeps its
        // earlier text for a message without any.
        if (thread.getText() != null) {
            target.put("text", thread.getText());
        }
        target.setMessage(thread);
        target.put("call", call);
        target.put("messageId", thread.getObjectId());
        target.setFromUser(activity.currentUser);
        target.setToUser(activity.otherUser);
        // The user ids are also stored as plain strings, next to the user pointers.
        target.put("fromUserId", activity.currentUser.getObjectId());
        target.put("toUserId", activity.otherUser.getObjectId());
        target.setRead(false);
        target.increment("count");
        // The same error test as above chooses the save callback.
        if (e == null) {
            target.saveInBackground(new VoiceMessageSaveCallback2(activity, thread, target));
        } else {
            target.saveInBackground(new VoiceNewMessageSaveCallback(activity, thread, target));
        }
    }
}
