package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;

/**
 * Refreshes the chat list, scrolls it to the top and clears the message input.
 */
public final class ResetChatTask
implements Runnable
{
    public ResetChatTask(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.messageAdapter.notifyDataSetChanged();
        this.activity.messageList.scrollToPosition(0);
        this.activity.messageInput.setText(null);
    }

    public final LiveStreamingActivity activity;
}
