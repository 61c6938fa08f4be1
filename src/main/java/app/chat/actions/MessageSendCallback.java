/*
 * Starts the crush chain after a crush message is saved. It builds a MESSAGE connection with
 * messageType CRUSH from the message's users, ids and text, and saves it with CrushCallback, which
 * links it and closes the screen. A failed message save shows an alert and hides the progress
 * dialog.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class MessageSendCallback implements SaveCallback {

    private final Activity activity;
    private final Message message;

    public MessageSendCallback(Activity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void done(ParseException e) {
        Activity ac = activity;
        Message m = message;
        if (e == null) {
            // There is no lookup for an existing connection, so each crush message gets its own
            // connection.
            Connection conn = new Connection();
            conn.put("type", "MESSAGE");
            conn.increment("count");
            conn.setRead(false);
            conn.setFromUser(m.getFromUser());
            conn.put("fromUserId", m.getFromUser().getObjectId());
            conn.setToUser(m.getToUser());
            conn.put("toUserId", m.getToUser().getObjectId());
            conn.setMessage(m);
            conn.put("messageId", m.getObjectId());
            conn.put("text", m.getMessage());
            conn.put("messageType", "CRUSH");
            conn.saveInBackground(new CrushCallback(m, conn, ac));
        } else {
            AppUtils.showAlert(ac, ac.getString(R.string.error_ocurred), true);
            AppUtils.hideProgressDialog(ac);
        }
    }
}
