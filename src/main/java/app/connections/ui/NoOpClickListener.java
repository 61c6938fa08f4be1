/*
 * A single shared instance serves as the emoji backspace listener; each click only reads
 * ChatActivity.initMarker and discards the value.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class NoOpClickListener implements com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onEmojiBackspaceClick(View view) {
        // reading the static field forces ChatActivity's class initialization
        int marker = ChatActivity.initMarker;
    }
}
