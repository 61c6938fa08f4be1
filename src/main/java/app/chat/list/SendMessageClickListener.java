/*
 * Sends the text shown on a message row's hangout button as a new chat message from the chat's
 * current user to the other user. The message is saved in the background, added to the chat
 * adapter's list at once, and the chat view is updated. The Connection whose messageId equals the
 * tapped message's id is then fetched for MessageFetchCallback, and the button is disabled.
 */
package app.chat.list;

import android.view.View;

import app.model2.Connection;
import app.model2.Message;
import app.connections.ui.ChatMessageSaveCallback2;

import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseQuery;

public final class SendMessageClickListener implements View.OnClickListener {
	public final MessageListAdapter   adapter;
	public final MessageListAdapter.MessageHolder holder;
	public final Message            match;

	@Override
	public final void onClick(final View view) {
		// The adapter's activity must be a ChatActivity, because its currentUser, otherUser,
		// chatAdapter and messageList are read directly.
		final ChatActivity chatActivity = (ChatActivity) adapter.activity;
		final String text = holder.hangoutButton.getText().toString();
		final Message message = new Message();
		message.put("message", text);
		message.setMessageFile(false);
		message.put("fromUser", chatActivity.currentUser);
		message.put("fromUserId", chatActivity.currentUser.getObjectId());
		message.put("toUser", chatActivity.otherUser);
		message.put("toUserId", chatActivity.otherUser.getObjectId());
		message.setFileUploaded(false);
		message.saveInBackground(new ChatMessageSaveCallback2(chatActivity, message));
		// Added before the save completes, so the message appears at once even if the save later
		// fails.
		chatActivity.chatAdapter.addMessage(message, chatActivity.messageList);
		chatActivity.updateChat(false, true);
		ParseQuery connectionQuery = Connection.createQuery();
		connectionQuery.whereEqualTo("messageId", match.getObjectId());
		connectionQuery.getFirstInBackground(new MessageFetchCallback(match));
		holder.hangoutButton.setEnabled(false);
	}

	public SendMessageClickListener(final MessageListAdapter adapter, final MessageListAdapter.MessageHolder holder, final Message match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}
}
