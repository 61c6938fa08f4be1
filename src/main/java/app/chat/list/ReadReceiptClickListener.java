/*
 * Opens the chat for a conversation row and records that the current user has read it. The current
 * user's side is found by comparing the sender's object id with theirs. The sender side uses the
 * read_sender flag and the receiver side uses read_receiver, and in both cases the chat opens with
 * the other user.
 */
package app.chat.list;

import android.view.View;

import com.brametix.app.R;

import app.chat.actions.AppUtils;
import app.model2.AppUser;
import app.model2.Connection;

public final class ReadReceiptClickListener implements View.OnClickListener {
    public final SpotlightAdapter2 owner;
    public final Connection user;

    public ReadReceiptClickListener(SpotlightAdapter2 conversationsAdapter, Connection connection) {
        this.owner = conversationsAdapter;
        this.user = connection;
    }

    @Override
    public final void onClick(View view) {
        SpotlightAdapter2 conversationsAdapter = this.owner;
        Connection connection = this.user;
        if (connection.getFromUser().getObjectId().equals(AppUser.currentFetched().getObjectId())) {
            // When the other user's isActivated returns true, only the admin-block alert shows:
            // the flag stays unchanged and no chat opens.
            if (connection.getToUser().isActivated()) {
                AppUtils.showMessage(conversationsAdapter.activity, conversationsAdapter.activity.getString(R.string.user_blocked_by_admin_alert), true);
            } else {
                // The flag is written only when false, so reopening a read conversation queues no
                // save. Because saveEventually is used, the chat opens without waiting for the
                // write.
                if (!connection.getBoolean("read_sender")) {
                    connection.put("read_sender", Boolean.valueOf(true));
                    connection.saveEventually();
                }
                AppUtils.openChat(conversationsAdapter.activity, connection.getToUser());
            }
        } else if (connection.getFromUser().isActivated()) {
            AppUtils.showMessage(conversationsAdapter.activity, conversationsAdapter.activity.getString(R.string.user_blocked_by_admin_alert), true);
        } else {
            if (!connection.getBoolean("read_receiver")) {
                connection.put("read_receiver", Boolean.valueOf(true));
                connection.saveEventually();
            }
            AppUtils.openChat(conversationsAdapter.activity, connection.getFromUser());
        }
    }
}
