/*
 * Hides the activity's live progress indicator when run; post it to the UI thread, as it changes
 * views.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class HideLiveProgressTask
implements Runnable
{
    public HideLiveProgressTask(LiveStreamingActivity.LiveStreamingHost liveStreamingHost) {
        this.owner = liveStreamingHost;
    }

    public final void run() {
        this.owner.activity.showLiveProgress(false);
    }

    public final LiveStreamingActivity.LiveStreamingHost owner;
}
