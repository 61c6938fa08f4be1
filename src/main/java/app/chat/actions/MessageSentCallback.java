/*
 * Save callback for a Connection tied to a message. On success it writes the Connection pointer
 * and its objectId back onto the Message, saves the Message in the background and shows the sent
 * notice. On failure it shows the error notice instead.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class MessageSentCallback implements SaveCallback {
    public final Message message;
    public final Connection connection;
    public final Activity activity;

    public MessageSentCallback(Message message, Connection connection, Activity activity) {
        this.message = message;
        this.connection = connection;
        this.activity = activity;
    }

    @Override
    public void done(ParseException e) {

        if (e == null) {
            message.put("Connections", connection);
            // The connection's objectId exists because its save has just succeeded.
            message.put("ConnectionsId", connection.getObjectId());
            message.saveInBackground();
            AppUtils.showMessage(activity, activity.getString(R.string.message_sent), false);
        } else {
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }
        // Loading is hidden after both outcomes.
        AppUtils.hideLoading(activity);
    }
}
