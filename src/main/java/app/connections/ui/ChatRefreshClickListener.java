/*
 * Click handler that makes ChatActivity reload its content by calling reload(true) each time the
 * refresh view is clicked.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.ChatActivity;

public final class ChatRefreshClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    @Override
    public final void onClick(View it) {
        activity.reload(true);
    }

    public ChatRefreshClickListener(ChatActivity activity) {
        super();
        this.activity = activity;
    }
}
