/*
 * Click handler that files a report against the current stream with the reason code HATE_SPEECH,
 * passed unchanged to the activity's reportStream method.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class ReportHateSpeechClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(final View view) {
        activity.reportStream("HATE_SPEECH");
    }

    public ReportHateSpeechClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
