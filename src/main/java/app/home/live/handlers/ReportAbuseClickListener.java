/*
 * Click handler that files a report on the current stream with the fixed reason code
 * RUDENESS_OR_ABUSE, using the streaming activity's report method.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ReportAbuseClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    public ReportAbuseClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.report("RUDENESS_OR_ABUSE");
    }
}
