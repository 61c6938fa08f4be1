/*
 * Carries one chat activity reference, set once in the constructor, and adds no logic.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;

public final class ChatActivityWrapper {
    public final ChatActivity activity;

    public ChatActivityWrapper(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
