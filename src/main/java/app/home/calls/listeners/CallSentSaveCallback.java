/*
 * Runs after a video Call is saved: on success it builds an unread, non-file chat Message from the
 * activity's fromUser to its toUser that points at the Call, and queues it.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.CallActivity;
import app.model2.Call;
import app.model2.Message;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class CallSentSaveCallback implements SaveCallback {
    public final CallActivity activity;
    public final Call call;
    public CallSentSaveCallback(CallActivity activity, Call call) {
        this.activity = activity;
        this.call = call;
    }
    @Override
    public final void done(ParseException e) {
            // A failed Call save creates no Message, so nothing further is chained on.
            if (e == null) {
                Message _call = new Message();
                _call.put("fromUser", activity.fromUser);
                _call.put("fromUserId", activity.fromUser.getObjectId());
                _call.put("toUser", activity.toUser);
                _call.put("toUserId", activity.toUser.getObjectId());
                _call.put("call", call);
                _call.setMessageFile(false);
                _call.setRead(false);

                // saveEventually keeps the save queued until the server can be reached;
                // CallStartSaveCallback then receives both the message and the Call.
                _call.saveEventually(new CallStartSaveCallback(activity, _call, call));
            }
    }
}
