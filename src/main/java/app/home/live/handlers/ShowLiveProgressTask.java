package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;

/**
 * Shows the activity's live progress indicator when run; post it to the UI thread, as it changes
 * views.
 */
public final class ShowLiveProgressTask
implements Runnable
{
    public ShowLiveProgressTask(LiveStreamingActivity.LiveStreamingHost liveStreamingHost) {
        this.owner = liveStreamingHost;
    }

    public final void run() {
        this.owner.activity.showLiveProgress(true);
    }

    public final LiveStreamingActivity.LiveStreamingHost owner;
}
