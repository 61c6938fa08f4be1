/*
 * After an accepted hangout message is saved, creates a HANGOUT connection with messageType
 * ACCEPTED that copies the message's users, ids and text. It then hands the connection to
 * HangoutChatCreateCallback to be linked and announced. A failed message save hides the progress
 * dialog and shows an error toast.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Handle response from message creation.
 */
public final class HangoutAcceptedCallback implements SaveCallback {

    private final Activity activity;
    private final Message message;

    public HangoutAcceptedCallback(Activity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void done(ParseException e) {
        Activity ac = activity;
        Message m = message;
        if (e == null) {
            // A new connection is always built here, with no lookup for an earlier hangout
            // connection between the same users.
            Connection conn = new Connection();
            conn.put("type", "HANGOUT");
            conn.increment("count");
            conn.setRead(false);
            conn.setFromUser(m.getFromUser());
            conn.put("fromUserId", m.getFromUser().getObjectId());
            conn.setToUser(m.getToUser());
            conn.put("toUserId", m.getToUser().getObjectId());
            conn.setMessage(m);
            conn.put("messageId", m.getObjectId());
            conn.put("text", m.getMessage());
            conn.put("messageType", "ACCEPTED");
            conn.saveInBackground(new HangoutChatCreateCallback(m, conn, ac));
        } else {
            AppUtils.hideProgressDialog(ac);
            AppUtils.showToast(ac, ac.getString(R.string.error_ocurred), true);
        }
    }
}
