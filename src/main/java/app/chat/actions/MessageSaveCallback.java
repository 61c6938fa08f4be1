/*
 * Second step in sending a chat message. After the Message saves, it builds a MESSAGE Connection
 * that copies the sender, the recipient, the message pointer, their ids and the text. It then
 * saves that Connection with saveEventually through MessageSentCallback2. If the Message save
 * fails, it hides the loading and shows the generic error message instead.
 */
package app.chat.actions;

import android.app.Activity;
import android.view.View;

import app.model2.Connection;
import app.model2.Message;

import com.brametix.app.R;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class MessageSaveCallback implements SaveCallback {
    public final Activity activity;
    public final View view;
    public final Message message;

    public MessageSaveCallback(Activity activity, View view, Message message) {
        this.activity = activity;
        this.view = view;
        this.message = message;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            // The Connection is always new, so increment on the unset count field leaves count at
            // 1.
            final Connection connection = new Connection();
            connection.put("type", "MESSAGE");
            connection.increment("count");
            connection.setRead(false);
            connection.setFromUser(message.getFromUser());
            connection.put("fromUserId", message.getFromUser().getObjectId());
            connection.setToUser(message.getToUser());
            connection.put("toUserId", message.getToUser().getObjectId());
            connection.setMessage(message);
            // getObjectId is non-null here only because the Message save has just succeeded.
            connection.put("messageId", message.getObjectId());
            connection.put("text", message.getMessage());
            connection.put("messageType", "CHAT");
            connection.saveEventually(new MessageSentCallback2(view, activity, message));
        } else {
            AppUtils.hideLoading(activity);
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }
    }
}
