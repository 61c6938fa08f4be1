/*
 * Report-sheet entry that files a report on the current stream by passing the fixed reason key
 * FRAUD_OR_SCAM to sendReport; the clicked view is ignored.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class FraudReportClickListener
        implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.sendReport("FRAUD_OR_SCAM");
    }

    public FraudReportClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
