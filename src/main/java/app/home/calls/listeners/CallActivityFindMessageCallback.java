/*
 * Handles the answer to the mirrored query for a MESSAGE connection sent by the other user to the
 * current user. The match and the fallback write the same fields to a connection and then save it
 * in the background. Those fields are the type, the message type, the optional text, the thread
 * and its id, the call, both users and their ids, an unread flag and a count bump. Either save
 * callback reports success to activity.onConnectionSaved.
 */
package app.home.calls.listeners;

import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;
import com.brametix.app.home.calls.CallActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

/**
 * Second step of the lookup: a connection from the other user to the current user. A match is
 * reused. No match creates a new connection, and any other error ends the call.
 */
public final class CallActivityFindMessageCallback implements GetCallback<Connection> {
    public final CallActivity activity;
    public final String messageType;
    public final Message thread;
    public final Call call;

    public CallActivityFindMessageCallback(CallActivity activity, String messageType, Message thread, Call call) {
        this.activity = activity;
        this.messageType = messageType;
        this.thread = thread;
        this.call = call;
    }

    @Override
    public void done(Connection connection, ParseException e) {
        if (e == null) {
            connection.put("type", "MESSAGE");
            connection.put("messageType", messageType);
            if (thread.getText() != null) {
                connection.put("text", thread.getText());
            }
            connection.setMessage(thread);
            connection.put("call", call);
            connection.put("messageId", thread.getObjectId());
            // A reused match was stored with the other user as sender, and these lines flip it so
            // the current user becomes fromUser. That is the same direction a newly created
            // connection gets.
            connection.setFromUser(activity.currentUser);
            connection.setToUser(activity.otherUser);
            connection.put("fromUserId", activity.currentUser.getObjectId());
            connection.put("toUserId", activity.otherUser.getObjectId());
            connection.setRead(false);
            // On a reused connection this raises the stored count by one for each call message
            // saved to it.
            connection.increment("count");
            connection.saveInBackground(new CallActivityMessageSaveCallback(activity, thread, connection));
        } else if (e.getCode() != ParseException.OBJECT_NOT_FOUND) {
            // TERMINATED is the status passed to endCall when the lookup fails for any reason
            // other than finding no match, for example a connection failure.
            activity.endCall("TERMINATED");
        } else {
            // No conversation in either direction yet: create one
            Connection newConnection = new Connection();
            newConnection.put("type", "MESSAGE");
            newConnection.put("messageType", messageType);
            if (thread.getText() != null) {
                newConnection.put("text", thread.getText());
            }
            newConnection.setFromUser(activity.currentUser);
            newConnection.setToUser(activity.otherUser);
            newConnection.put("fromUserId", activity.currentUser.getObjectId());
            newConnection.put("toUserId", activity.otherUser.getObjectId());
            newConnection.setRead(false);
            newConnection.increment("count");
            newConnection.put("call", call);
            newConnection.setMessage(thread);
            newConnection.put("messageId", thread.getObjectId());
            newConnection.saveInBackground(new CallActivityNewMessageSaveCallback(activity, thread, newConnection));
        }
    }
}
