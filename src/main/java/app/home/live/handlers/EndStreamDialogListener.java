/*
 * Dialog button handler that stops a live session. It adds the session time to the total, cancels
 * the timer, leaves the video channel and tears down the RTC engine. With showSummary set, it then
 * switches the screen to the end layout, fills in the token, follower, viewer and duration
 * figures, and marks the stream record as finished. Otherwise it just closes the activity.
 */
package app.home.live.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

import io.agora.rtc.RtcEngine;

import app.chat.actions.AppUtils;

public final class EndStreamDialogListener implements DialogInterface.OnClickListener {
    public final LiveStreamingActivity activity;
    public final boolean showSummary;

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        // Disable streaming flag
        activity.isStreaming = false;

        // Destroy TimerHandler after Stop Streaming
        activity.totalTime += activity.sessionTime;
        // Removing the pending timerRunnable posts keeps the timer from running again after its
        // session time has been added to totalTime.
        activity.handler.removeCallbacks(activity.timerRunnable);

        // Leave the channel
        if (activity.rtcEngine != null) {
            // This is guarded because rtcEngine is null once an earlier stop has torn it down; see
            // the assignment below.
            activity.rtcEngine.leaveChannel();
        }

        // Destroy rtcEngine engine
        RtcEngine.destroy();
        // Setting the field to null lets the guard above, and other null checks, skip the
        // destroyed engine.
        activity.rtcEngine = null;

        if (showSummary) {
            // clean up states
            activity.clearLiveState();

            // Only the end layout stays visible; the other five views are hidden.
            activity.endLayout.setVisibility(View.VISIBLE);
            activity.terminatedLayout.setVisibility(View.GONE);
            activity.waitingLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.liveLayout.setVisibility(View.GONE);
            activity.videoGrid.setVisibility(View.GONE);

            TextView tokensValue = activity.findViewById(R.id.tokensValue);
            TextView followersValue = activity.findViewById(R.id.followersValue);
            TextView viewersValue = activity.findViewById(R.id.viewersValue);
            TextView timeValue = activity.findViewById(R.id.timeValue);
            ImageView bgEnd = activity.findViewById(R.id.bg_avatar_end);

            tokensValue.setText(String.valueOf(activity.streaming.getInt("streaming_tokens")));

            // A missing list is shown as "0" instead of calling size() on null; a stream with
            // three follower entries shows "3".
            if(activity.streaming.getList("followers")!=null) {
                followersValue.setText(String.valueOf(activity.streaming.getList("followers").size()));
            }else{
                followersValue.setText("0");
            }
            if(activity.streaming.getList("viewers_id")!=null) {
                viewersValue.setText(String.valueOf(activity.streaming.getList("viewers_id").size()));
            }else{
                viewersValue.setText("0");
            }

            // formatElapsed is called again below for the value saved as streaming_time.
            timeValue.setText(activity.formatElapsed());
            //Updating UI with user Background
            AppUtils.loadBackground(bgEnd, activity.currentUser);

            // End stream
            if (activity.streaming != null) {
                // The flag, the duration string and the save mark the stream as ended.
                // saveEventually queues the save, so it still goes through if the device is
                // offline right now.
                activity.streaming.setStreaming(false);
                activity.streaming.put("streaming_time", activity.formatElapsed());
                activity.streaming.saveEventually();
            }

        } else {
            // Without the summary, the activity closes straight after teardown.
            activity.finish();
        }
    }

    public EndStreamDialogListener(LiveStreamingActivity activity, boolean showSummary) {
        this.activity = activity;
        this.showSummary = showSummary;
    }
}
