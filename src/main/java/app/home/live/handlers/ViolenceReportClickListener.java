/*
 * Report-sheet entry for threats or violence: it passes the fixed key VIOLANCE_OR_THREATS, spelled
 * exactly as shown, to the activity's sendReport; the view is ignored.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ViolenceReportClickListener
        implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.sendReport("VIOLANCE_OR_THREATS");
    }

    public ViolenceReportClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
