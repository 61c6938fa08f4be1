/*
 * Finishes the crush chain started by MessageSendCallback: once the connection is saved, it is
 * linked back to the message, a CRUSH push goes from sender to recipient, and the screen is
 * closed.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.utils.AppHelpers;

/**
 * Link the saved connection to the crush message, then close the screen.
 */
public final class CrushCallback implements SaveCallback {

    private final Message message;

    private final Connection connection;

    private final Activity activity;

    public CrushCallback(Message message, Connection connection, Activity activity) {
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
            m.put("Connections", conn);
            m.put("ConnectionsId", conn.getObjectId());
            // The message save runs in the background and is not awaited, so the push and the back
            // navigation do not wait for its result.
            m.saveInBackground();
            AppHelpers.sendPush(m.getFromUser(), m.getToUser(), "CRUSH", null);

            AppUtils.hideProgressDialog(ac);
            ac.onBackPressed();
        } else {
            // On failure an alert is shown instead of a toast, and the screen stays open.
            AppUtils.showAlert(ac, ac.getString(R.string.error_ocurred), true);
            AppUtils.hideProgressDialog(ac);
        }
    }
}
