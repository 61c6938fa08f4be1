/*
 * Handles the result of a message query for a chat screen. When rows come back, it replaces the
 * activity's message list, refreshes the adapter, scrolls to position 0 and sets the
 * pending-hangout flag from the messages before refreshing the chat state. An empty result shows a
 * gender-specific empty-state text instead. On failure the chat is marked as having no messages,
 * and the error text is shown unless silent is true.
 */
package app.connections.ui;

import com.brametix.app.R;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.FindCallback;
import com.parse.ParseException;

import app.model2.Message;

import java.util.List;

public final class ChatMessagesCallback implements FindCallback<Message> {
    public final ChatActivity activity;
    /**
     * When true, a failed query changes nothing on screen apart from hasMessages.
     */
    public final Boolean silent;

    @Override
    public final void done(List<Message> list, ParseException exception) {
        ChatActivity chatActivity = this.activity;
        chatActivity.getClass();
        if (exception == null) {
            if (list.size() > 0) {
                chatActivity.messages.clear();
                chatActivity.messages.addAll(list);
                chatActivity.messagesAdapter.notifyDataSetChanged();
                chatActivity.messagesRecycler.scrollToPosition(0);
                chatActivity.hasMessages = true;

                // Each message overwrites the flag, so only the last message in the list decides
                // it. If that message is a HANGOUT from the current user to the other user, the
                // flag records whether its connection's messageType is INVITATION; otherwise the
                // flag is false.
                for(Message message:list) {
                    if (message.getFromUserId().equals(chatActivity.currentUser.getObjectId()) && message.getString("toUserId").equals(chatActivity.otherUser.getObjectId()) && message.getMessageType().equals("HANGOUT")) {
                        chatActivity.hangoutInvitationPending = message.getConnection().getMessageType().equals("INVITATION");
                    }else {
                        chatActivity.hangoutInvitationPending = false;
                    }
                }

                chatActivity.refreshChatState(false, true);
            } else {
                // Any gender value other than male gets the her string, and the chosen pronoun
                // fills the format slot of the no-message text.
                String pronoun = chatActivity.otherUser.getGender().equals("male") ? chatActivity.getString(R.string.message_him) : chatActivity.getString(R.string.message_her);
                chatActivity.showEmptyState(String.format(chatActivity.getString(R.string.no_message), pronoun));
                chatActivity.hasMessages = false;
            }
        } else {
            chatActivity.hasMessages = false;
            // silent is a Boolean, so unboxing it here needs a non-null value.
            if (!silent) {
                chatActivity.showEmptyState((exception).getMessage());
            }
        }

    }

    public ChatMessagesCallback(ChatActivity chatActivity, Boolean silent) {
        this.activity = chatActivity;
        this.silent = silent;
    }
}
