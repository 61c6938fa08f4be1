/*
 * Once a voice Call is saved, builds the unread, non-file chat Message from fromUser to toUser
 * that points at the Call, and queues it for saving.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;
import app.model2.Call;
import app.model2.Message;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class VoiceCallSaveCallback implements SaveCallback {
    public final VoiceCallActivity activity;
    public final Call call;
    public VoiceCallSaveCallback(VoiceCallActivity activity, Call call) {
        this.activity = activity;
        this.call = call;
    }
    @Override
    public final void done(ParseException e) {
        // On a failed Call save nothing more happens: no Message is made and the activity is not
        // told.
        if (e == null) {
            Message message = new Message();
            message.put("fromUser", activity.fromUser);
            message.put("fromUserId", activity.fromUser.getObjectId());
            message.put("toUser", activity.toUser);
            message.put("toUserId", activity.toUser.getObjectId());
            message.put("call", call);
            message.setMessageFile(false);
            message.setRead(false);

            // The queued save waits for the network if needed; VoiceCallStartSaveCallback then
            // receives the message and the Call.
            message.saveEventually(new VoiceCallStartSaveCallback(activity, message, call));
        }
    }
}
