/*
 * Finishes the lookup of the MESSAGE Connection for a voice call's Message. It fills in type,
 * messageType, text, message, call and both users, marks the Connection unread, increments count
 * and saves it in the background. A fetched Connection reports its save through
 * VoiceNewMessageSaveCallback, and a new one through VoiceMessageSaveCallback. Any lookup error
 * other than no match ends the call as TERMINATED.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;
import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;
import com.parse.GetCallback;
import com.parse.ParseException;

/**
 * Writes a MESSAGE Connection: the fetched one when the lookup succeeds, or a new one when the
 * lookup finds none.
 */
public final class VoiceMessageQueryCallback implements GetCallback<Connection> {
    public final VoiceCallActivity activity;
    public final String messageType;
    public final Message message;
    public final Call call;
    public VoiceMessageQueryCallback(VoiceCallActivity activity, String messageType, Message message, Call call) {
        this.activity = activity;
        this.messageType = messageType;
        this.message = message;
        this.call = call;
    }

    @Override
    public final void done(Connection object, ParseException exception) {
            // A found Connection is reused, so its count rises with each call message and its
            // message, call and user fields are overwritten with this message's values.
            if (exception == null) {
                object.put("type", "MESSAGE");
                object.put("messageType", messageType);
                // A null text leaves any earlier text on the Connection in place rather than
                // clearing it.
                if (message.getMessage() != null) {
                    object.put("text", message.getMessage());
                }
                object.setMessage(message);
                object.put("call", call);
                object.put("messageId", message.getObjectId());
                object.setFromUser(activity.fromUser);
                object.setToUser(activity.toUser);
                object.put("fromUserId", activity.fromUser.getObjectId());
                object.put("toUserId", activity.toUser.getObjectId());
                object.setRead(false);
                object.increment("count");
                object.saveInBackground(new VoiceNewMessageSaveCallback(activity, message, object));
            } else {
                // Only OBJECT_NOT_FOUND, the code Parse gives when a first-result query matches
                // nothing, leads to a new Connection; a network or other error ends the call
                // instead.
                if (exception.getCode() != ParseException.OBJECT_NOT_FOUND) {
                    activity.endCall("TERMINATED");
                    return;
                }
                Connection object1 = new Connection();
                object1.put("type", "MESSAGE");
                object1.put("messageType", messageType);
                if (message.getMessage() != null) {
                    object1.put("text", message.getMessage());
                }
                object1.setFromUser(activity.fromUser);
                object1.setToUser(activity.toUser);
                object1.put("fromUserId", activity.fromUser.getObjectId());
                object1.put("toUserId", activity.toUser.getObjectId());
                object1.setRead(false);
                // On a new Connection, increment starts count from zero, so the Connection is
                // saved with count 1.
                object1.increment("count");
                object1.put("call", call);
                object1.setMessage(message);
                object1.put("messageId", message.getObjectId());
                object1.saveInBackground(new VoiceMessageSaveCallback(activity, message, object1));
            }
    }
}
