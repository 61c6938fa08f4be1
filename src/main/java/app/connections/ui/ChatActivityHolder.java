/*
 * Wraps one chat activity reference in a public final field and has no behaviour of its own.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;

public final class ChatActivityHolder {
    public final ChatActivity activity;

    public ChatActivityHolder(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
