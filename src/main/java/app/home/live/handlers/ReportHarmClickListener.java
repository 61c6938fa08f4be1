/*
 * Click handler that reports the current stream with the fixed reason code HARM_OR_INJURY, using
 * the streaming activity's report method.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ReportHarmClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    public ReportHarmClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.report("HARM_OR_INJURY");
    }
}
