/*
 * Keeps the chat activity it is built with in a public final field and declares itself an
 * auto-message listener without adding any methods.
 */
package app.connections.ui;

import com.brametix.app.home.connections.ChatActivity;

import app.model2.AutoMessage;

public final class ChatActivityEventHolder implements AutoMessage.AutoMessageListener {
    public final ChatActivity activity;

    public ChatActivityEventHolder(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
