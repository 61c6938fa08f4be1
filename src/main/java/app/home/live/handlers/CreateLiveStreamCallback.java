/*
 * Completion handler for saving a new live stream record. On success it bumps the user's stream
 * counter and joins the RTC channel named after the saved record. On failure it reports the error
 * and closes the activity.
 */
package app.home.live.handlers;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class CreateLiveStreamCallback
        implements SaveCallback {
    public final LiveStreamingActivity activity;

    @Override
    public final void done(ParseException parseException) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        if (parseException == null) {
            liveStreamingActivity.currentUser.increment("live_stream_counter", (Number) 1);
            liveStreamingActivity.currentUser.saveEventually();
            // If the activity began finishing while the save ran, the freshly saved stream record
            // is deleted instead of joining a channel, so no record is left behind for a closed
            // screen.
            if (liveStreamingActivity.isFinishing()) {
                liveStreamingActivity.createdStreaming.deleteEventually();
            } else {
                String objectId = liveStreamingActivity.createdStreaming.getObjectId();
                // The record's objectId only exists after a successful save, which is why the join
                // happens here; the same id is then kept as channelId.
                liveStreamingActivity.rtcEngine.joinChannel(null, objectId, "", liveStreamingActivity.currentUser.getUid());
                liveStreamingActivity.channelId = liveStreamingActivity.createdStreaming.getObjectId();
            }
        } else {
            AppUtils.showMessage(liveStreamingActivity, liveStreamingActivity.getString(R.string.error_ocurred), true);
            liveStreamingActivity.logError("createLiveStream " + parseException.getLocalizedMessage());
            liveStreamingActivity.finish();
        }
    }

    public CreateLiveStreamCallback(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
