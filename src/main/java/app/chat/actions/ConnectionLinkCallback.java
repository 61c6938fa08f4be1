/*
 * After a connection save, stores a pointer to the connection and its objectId on the message and
 * saves the message, then shows a sent or error toast and hides the progress dialog in either
 * case.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Handle response of connection creation and linking.
 */
public final class ConnectionLinkCallback implements SaveCallback {

    private final Message message;

    private final Connection connection;

    private final Activity activity;

    public ConnectionLinkCallback(Message message, Connection connection, Activity activity) {
        this.message = message;
        this.connection = connection;
        this.activity = activity;
    }

    @Override
    public final void done(ParseException e) {
        Message m = message;
        Connection conn = connection;
        Activity ac = activity;
        if (e == null) {
            // The connection only has an objectId once its save has succeeded, which is why the
            // link is made here; the message save is not awaited.
            m.put("Connections", conn);
            m.put("ConnectionsId", conn.getObjectId());
            m.saveInBackground();
            AppUtils.showToast(ac, ac.getString(R.string.message_sent), false);
        } else {
            AppUtils.showToast(ac, ac.getString(R.string.error_ocurred), true);
        }
        AppUtils.hideProgressDialog(ac);
    }
}
