/*
 * On any click, calls the chat activity's showPanel with false, whatever view was clicked.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class ChatHideClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showPanel(false);
    }

    public ChatHideClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
