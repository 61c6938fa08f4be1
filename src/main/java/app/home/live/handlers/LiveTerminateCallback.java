/*
 * Completes the save made when a live stream is terminated. Success only hides the loading
 * overlay. Failure posts EnableFollowButtonRunnable for the given button, shows an error alert,
 * logs the error and then hides the overlay.
 */
package app.home.live.handlers;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;

public final class LiveTerminateCallback
        implements SaveCallback {
    @Override
    public final void done(ParseException parseException) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        AppCompatButton appCompatButton = this.button;
        if (parseException == null) {
            AppUtils.hideLoading(liveStreamingActivity);
        } else {
            // The button update is posted to the UI thread before the alert is shown.
            liveStreamingActivity.runOnUiThread(new EnableFollowButtonRunnable(liveStreamingActivity, appCompatButton));
            String string = liveStreamingActivity.getString(R.string.error_ocurred);
            AppUtils.showAlert(liveStreamingActivity, string,true);


            String string3 = "liveStreamTerminated " + parseException.getLocalizedMessage();
            liveStreamingActivity.logError(string3);

            // Loading is hidden on both paths, so a failed save does not leave the overlay
            // showing.
            AppUtils.hideLoading(liveStreamingActivity);
        }
    }

    public LiveTerminateCallback(LiveStreamingActivity liveStreamingActivity, AppCompatButton appCompatButton) {
        this.activity = liveStreamingActivity;
        this.button = appCompatButton;
    }

    public final LiveStreamingActivity activity;
    public final AppCompatButton button;
}
