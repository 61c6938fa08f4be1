/*
 * Live-query handler for updates to chat messages. It handles only messages the current user sent.
 * A read update marks the matching entry in the adapter's list as read and redraws it on the UI
 * thread. Any other update reloads the messages.
 */
package app.connections.ui;

import android.util.Log;

import app.chat.list.MessageListAdapter;
import app.model2.Message;
import com.brametix.app.home.connections.ChatActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class ChatMessageUpdateListener implements SubscriptionHandling.HandleEventCallback {
    public final ChatActivity activity;

    @Override
    public final void onEvent(ParseQuery query, ParseObject object) {
        ChatActivity chatActivity = activity;
        Message message = (Message) object;

        if (message.getFromUserId().equals(chatActivity.currentUser.getObjectId())) {
            Log.v("Parse", "My message updated");

            // A read receipt is applied in place instead of reloading the whole list; any other
            // change falls back to reloadMessages(true).
            if (message.isRead()) {
                MessageListAdapter messageListAdapter = chatActivity.messageAdapter;

                int size = messageListAdapter.messages.size();

                // Mark the matching message as read in the list
                for (int i = 0; i < size; ++i) {
                    Message m = messageListAdapter.messages.get(i);
                    // Null entries in the adapter's list are skipped.
                    if (m != null && m.getObjectId().equals(message.getObjectId())) {
                        m.setRead(true);
                        messageListAdapter.activity.runOnUiThread(() -> messageListAdapter.notifyDataSetChanged());
                    }
                }
            } else {
                chatActivity.reloadMessages(true);
            }
        }

    }

    public ChatMessageUpdateListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
