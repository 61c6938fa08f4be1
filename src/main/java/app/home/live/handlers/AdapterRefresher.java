/*
 * Runnable that redraws the live stream activity's list: it invalidates every item of liveAdapter,
 * then scrolls liveRecyclerView back to position 0.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class AdapterRefresher
        implements Runnable {
    public final LiveStreamingActivity activity;

    @Override
    public final void run() {
        this.activity.liveAdapter.notifyDataSetChanged();
        this.activity.liveRecyclerView.scrollToPosition(0);
    }

    public AdapterRefresher(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
