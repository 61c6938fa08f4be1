/*
 * Calls ChatActivity.refresh on every click, with no state or checks of its own, so repeated taps
 * refresh repeatedly.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class ChatRefreshClickListener2 implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public ChatRefreshClickListener2(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        this.chatActivity.refresh();
    }
}
