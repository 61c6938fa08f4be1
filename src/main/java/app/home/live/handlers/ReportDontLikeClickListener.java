/*
 * Click handler that files a report against the current stream with the reason code DONT_LIKE,
 * passed unchanged to the activity's reportStream method.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ReportDontLikeClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(final View view) {
        activity.reportStream("DONT_LIKE");
    }

    public ReportDontLikeClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
