/*
 * Runnable that, when the given uid is the current user's own, sets up the screen for that user's
 * role. A streamer gets the broadcaster role and a local camera view in the grid, and the live
 * layout is shown before the channel is joined. A viewer gets the audience role and loses the
 * local video entry in the grid. The viewer then sees the live layout with the streamer's avatar,
 * name, age and a running timer, and a follow check is started. The isStreaming flag is set at the
 * end in every case.
 */
package app.home.live.handlers;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;
import com.brametix.app.modules.circularimageview.CircleImageView;
import com.brametix.app.utils.liveUtils.VideoGridContainer;

import app.chat.actions.AppUtils;
import app.model2.Follow;
import io.agora.rtc.Constants;

public final class RoleSwitchTask implements Runnable {
    public final LiveStreamingActivity.LiveStreamingHost host;
    public final int uid;
    public final String channelName;

    @Override
    public final void run() {
        // This is boxed as Integer so that contains and remove on uidList match the value 0 as an
        // object rather than as a position; the streamer branch also passes 0 to addView.
        final Integer localUid = 0;

        /* == Streamer == */
        if(((host.activity.state == LiveStreamingActivity.STREAMER) && (uid == host.activity.currentUser.getUid()))){
            host.activity.rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            // The local camera surface goes into the grid, and the layouts are switched, before
            // joinChannel is called at the end of this branch.
            SurfaceView surface = host.activity.createSurfaceView(0, true);
            host.activity.videoGrid.addView(0, surface, true);
            host.activity.waitingLayout.setVisibility(View.GONE);
            host.activity.loadingLayout.setVisibility(View.GONE);
            host.activity.endLayout.setVisibility(View.GONE);
            host.activity.terminatedLayout.setVisibility(View.GONE);
            host.activity.liveLayout.setVisibility(View.VISIBLE);
            host.activity.videoGrid.setVisibility(View.VISIBLE);
            host.activity.joinChannel(channelName);
        }else
        /* == Viewer ==*/
        if(host.activity.state == LiveStreamingActivity.VIEWER && uid == host.activity.currentUser.getUid() ){
            // The audience role together with setupLocalVideo(null) detaches the local preview, so
            // the viewer publishes no camera video.
            host.activity.rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            host.activity.rtcEngine.setupLocalVideo(null);
            // Remove the local video from the grid
            final VideoGridContainer videoGrid = host.activity.videoGrid;
            if (videoGrid.uidList.contains(localUid)) {
                videoGrid.uidList.remove(localUid);
                videoGrid.userViews.remove(0);
            } else if (videoGrid.uidList.contains(localUid)) {
                videoGrid.uidList.remove(localUid);
                videoGrid.userViews.remove(0);
            }
            // The grid is laid out again after the removal; when no child views remain, the grid's
            // own pending runnable is taken off its handler.
            videoGrid.requestGridLayout();
            if (videoGrid.getChildCount() == 0) {
                videoGrid.handler.removeCallbacks(videoGrid);
            }
            host.activity.waitingLayout.setVisibility(View.GONE);
            host.activity.loadingLayout.setVisibility(View.GONE);
            host.activity.endLayout.setVisibility(View.GONE);
            host.activity.terminatedLayout.setVisibility(View.GONE);
            host.activity.liveLayout.setVisibility(View.VISIBLE);
            host.activity.videoGrid.setVisibility(View.VISIBLE);
            //Show host live real time data
            final CircleImageView streamerImage = host.activity.findViewById(R.id.livestreamingHeader_streamerImage);
            final TextView name = host.activity.findViewById(R.id.livestreamingHeader_name);
            final TextView age = host.activity.findViewById(R.id.livestreamingHeader_age);
            host.activity.followedIcon = host.activity.findViewById(R.id.livestreamingHeader_followedStreamer);
            AppUtils.loadAvatar(host.activity.stream.getAuthor(), streamerImage);
            // A trailing comma and space are added so the name reads before the separate age
            // field, as in "X, 25".
            name.setText(String.format("%s, ", host.activity.stream.getAuthor().getName()));

            // The age field is left unset when the author has no birthday.
            if(host.activity.stream.getAuthor().getBirthday()!=null) {
                // Show age
                int age_ = AppUtils.calculateAge(host.activity.stream.getAuthor().getBirthday());
                age.setText(String.valueOf(age_));
            }
            // Timer time running
            host.activity.startTime = host.activity.stream.getLong("startedAt");
            host.activity.handler.postDelayed(host.activity.timerRunnable, 0);
            Follow.checkFollow(host.activity.stream.getAuthor(), new StreamStatusCallback(host.activity));

            if(host.activity.stream==null) {
                    host.activity.joinChannel(channelName);
                // Obtain our chat room objects.
                host.activity.chatQuery.orderByDescending("createdAt");
                // Execute the find asynchronously
                host.activity.chatQuery.findInBackground(new StreamListCallback(host.activity));
            }
        }

        // This is set even when neither branch matched.
        host.activity.isStreaming = true;
    }

    public RoleSwitchTask(LiveStreamingActivity.LiveStreamingHost host, int uid, String channelName) {
        this.host = host;
        this.uid = uid;
        this.channelName = channelName;
    }
}
