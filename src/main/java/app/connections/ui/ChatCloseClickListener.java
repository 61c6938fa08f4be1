/*
 * Closes the chat screen on click by finishing its ChatActivity, which returns to the previous
 * activity on the back stack.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class ChatCloseClickListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public ChatCloseClickListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        this.chatActivity.finish();
    }
}
