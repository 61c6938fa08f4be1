/*
 * Runnable that redraws the whole chat list, scrolls to position 0 (where LiveMessageEventCallback
 * inserts new messages), and clears the message input.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class RefreshChatRunnable implements Runnable {
    public final LiveStreamingActivity activity;

    @Override
    public final void run() {
        activity.chatAdapter.notifyDataSetChanged();
        activity.layoutManager.scrollToPosition(0);
        activity.messageInput.setText(null);
    }

    public RefreshChatRunnable(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
