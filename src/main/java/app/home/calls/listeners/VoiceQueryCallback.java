/*
 * Handles the first lookup of a voice call, a MESSAGE connection from the current user to the
 * other user, which VoiceCallStartSaveCallback issues. A match is refilled with the call, the
 * thread, both users, an unread flag and a bumped count. It is then saved, with
 * VoiceMessageSaveCallback2 reporting success to the activity. Any error, including no match, runs
 * the mirrored query and passes its result to VoiceFindMessageCallback.
 */
package app.home.calls.listeners;

import app.model2.Call;
import app.model2.Connection;
import app.model2.Message;
import com.brametix.app.home.calls.VoiceCallActivity;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

public final class VoiceQueryCallback implements GetCallback<Connection> {
    public final VoiceCallActivity activity;
    public final String messageType;
    public final Message thread;
    public final Call call;

    public VoiceQueryCallback(VoiceCallActivity activity, String messageType, Message thread, Call call) {
        this.activity = activity;
        this.messageType = messageType;
        this.thread = thread;
        this.call = call;
    }

    @Override
    public void done(Connection connection, ParseException e) {
        // A null exception means the query matched, so connection is not null. The fields below
        // overwrite whatever the earlier message left on it.
        if (e == null) {
            connection.put("type", "MESSAGE");
            connection.put("messageType", messageType);
            if (thread.getText() != null) {
                connection.put("text", thread.getText());
            }
            connection.setMessage(thread);
            connection.put("call", call);
            connection.put("messageId", thread.getObjectId());
            connection.setFromUser(activity.currentUser);
            connection.setToUser(activity.otherUser);
            connection.put("fromUserId", activity.currentUser.getObjectId());
            connection.put("toUserId", activity.otherUser.getObjectId());
            connection.setRead(false);
            connection.increment("count");
            connection.saveInBackground(new VoiceMessageSaveCallback2(activity, thread, connection));
        } else {
            // Look for the conversation in the reverse direction
            ParseQuery query = Connection.getQuery();
            // Sender and receiver are swapped here compared with the first query, while the type
            // stays MESSAGE.
            query.whereEqualTo("toUser", activity.currentUser);
            query.whereEqualTo("fromUser", activity.otherUser);
            query.whereEqualTo("type", "MESSAGE");
            query.getFirstInBackground(new VoiceFindMessageCallback(activity, messageType, thread, call));
        }
    }
}
