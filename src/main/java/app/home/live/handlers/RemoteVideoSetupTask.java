/*
 * Creates a SurfaceView for the stored index through the host's activity and adds it to
 * videoContainer under the same index; run it on the UI thread, as it builds and attaches views.
 */
package app.home.live.handlers;

import android.view.SurfaceView;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class RemoteVideoSetupTask
implements Runnable
{
    /**
     * viewIndex goes unchanged to both createVideoView and addVideo, so the view and its container
     * slot share one key.
     */
    public RemoteVideoSetupTask(LiveStreamingActivity.LiveStreamingHost liveStreamingHost, int n) {
        this.owner = liveStreamingHost;
        this.viewIndex = n;
    }

    public final void run() {
        int n = this.viewIndex;
        LiveStreamingActivity liveStreamingActivity = this.owner.activity;
        SurfaceView surfaceView = liveStreamingActivity.createVideoView(n, false);
        liveStreamingActivity.videoContainer.addVideo(n, surfaceView, false);
    }

    public final LiveStreamingActivity.LiveStreamingHost owner;
    public final int viewIndex;
}
