/*
 * Handles the result of fetching one automatic reply. On success it flags the chat screen as
 * having triggered an auto message, then posts the reply text as an unread CHAT message from the
 * chat's sender to its receiver. The listener must be a ChatActivityEventHolder, because its
 * activity supplies both users. Saving is handed to ChatMessageSaveCallback.
 */
package app.model2;

import android.util.Log;

import app.connections.ui.ChatActivityEventHolder;
import app.connections.ui.ChatMessageSaveCallback;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

public class AutoMessageCallback implements GetCallback<AutoMessage> {

  public final AutoMessage.AutoMessageListener listener;

  public AutoMessageCallback(AutoMessage.AutoMessageListener listener) {
    this.listener = listener;
  }

  @Override public void done(AutoMessage autoMessage, ParseException e) {
    // On a fetch error nothing is posted and autoMessageTriggered is left unchanged.
    if (e == null) {
      Log.d("TAG", String.format("autoMessagesModel %s",
          autoMessage.getString("response")));
      // A listener of any other type fails this cast with a ClassCastException.
      ChatActivity chatActivity = ((ChatActivityEventHolder) listener).activity;
      chatActivity.autoMessageTriggered = true;

      // Post the automatic response as a chat message
      Message message = new Message();
      message.put("message", autoMessage.getString("response"));
      message.put("messageType", "CHAT");
      message.setMessageFile(false);
      message.put("fromUser", chatActivity.senderUser);
      message.put("fromUserId", chatActivity.senderUser.getObjectId());
      message.put("toUser", chatActivity.receiverUser);
      message.put("toUserId", chatActivity.receiverUser.getObjectId());
      message.setRead(false);
      message.saveInBackground(new ChatMessageSaveCallback(chatActivity, message));
    }
  }
}
