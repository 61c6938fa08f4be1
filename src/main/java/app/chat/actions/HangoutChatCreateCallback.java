/*
 * Once the accepted hangout connection is saved, links it back to the message, posts a chat
 * message built from the hangout text, and sends a HANGOUT_SPOT push. The chat message is saved
 * with ChatQueryCallback, so it goes through the usual chat connection lookup and update. On
 * success the progress dialog is left for that chat chain to close.
 */
package app.chat.actions;

import android.app.Activity;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import app.utils.AppHelpers;

/**
 * Handle response from connection creation and linking.
 */
public final class HangoutChatCreateCallback implements SaveCallback {

    private final Message message;
    private final Connection connection;
    private final Activity activity;

    public HangoutChatCreateCallback(Message message, Connection connection, Activity activity) {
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
            m.saveInBackground();
            // The hangout text is run through AppUtils.formatMessageText and placed into the
            // format placeholder of the hangout_invite_chat_btn_text resource.
            String str = String.format(ac
                    .getString(R.string.hangout_invite_chat_btn_text), AppUtils
                    .formatMessageText(m.getMessage()));
            ParseObject fromUser = m.getFromUser();
            ParseObject toUser = m.getToUser();

            // The chat message keeps the hangout message's sender and recipient, so it appears in
            // their existing chat.
            Message chatMessage = new Message();
            chatMessage.put("message", str);
            chatMessage.setMessageFile(false);
            chatMessage.put("messageType", "CHAT");
            chatMessage.put("fromUser", fromUser);
            chatMessage.put("fromUserId", fromUser.getObjectId());
            chatMessage.put("toUser", toUser);
            chatMessage.put("toUserId", toUser.getObjectId());
            chatMessage.setRead(false);
            chatMessage.saveInBackground(new ChatQueryCallback(ac, chatMessage));
            // The push goes out right away, without waiting for the chat message save.
            AppHelpers.sendPush(m.getFromUser(),
                    m.getToUser(), "HANGOUT_SPOT", m.getMessage());
        } else {
            AppUtils.hideProgressDialog(ac);
            AppUtils.showToast(ac, ac.getString(R.string.error_ocurred), true);
        }
    }
}
