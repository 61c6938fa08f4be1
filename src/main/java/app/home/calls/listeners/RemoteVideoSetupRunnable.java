/*
 * Switches the call screen to the connected layout when a remote user's video arrives. The view in
 * videoContainer moves to smallVideoContainer, and a new renderer bound to uid fills the main
 * container. Then the ringtone stops, the call is marked connected, the timer starts and the
 * timeout timer is cancelled.
 */
package app.home.calls.listeners;

import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.calls.CallActivity;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public final class RemoteVideoSetupRunnable implements Runnable {
    public final CallActivity activity;
    public final int uid;

    public RemoteVideoSetupRunnable(CallActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void run() {
        // A remoteUid of 0 means no remote user is shown yet. Once it is set, later runs with any
        // uid do nothing.
        if (activity.remoteUid == 0) {
            activity.remoteUid = uid;
            // Masking with 0xFFFFFFFFL logs the uid as an unsigned value, so an int of -1 prints
            // as 4294967295.
            Log.v("AGORA CALL", "setupRemoteVideo uid: " + (0xFFFFFFFFL & uid) + " " + activity.videoContainer.getChildCount());
            // The child is fetched before removeAllViews detaches it. Android rejects adding a
            // view that still has a parent.
            View tmp = activity.videoContainer.getChildAt(0);
            activity.videoContainer.removeAllViews();

            // Move the local preview into the small overlay container
            SurfaceView surface = (SurfaceView) tmp;
            surface.setZOrderMediaOverlay(true);
            surface.setZOrderOnTop(true);
            activity.smallVideoContainer.addView(tmp);
            activity.smallVideoContainer.setVisibility(View.VISIBLE);

            SurfaceView surfaceV = RtcEngine.CreateRendererView(activity.getBaseContext());
            activity.videoContainer.addView(surfaceV);
            activity.getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceV, VideoCanvas.RENDER_MODE_HIDDEN, uid));

            activity.videoContainer.setVisibility(View.VISIBLE);
            activity.statusText.setText(R.string.video_chat_connected);
            if (activity.ringtonePlayer != null) {
                if (activity.ringtonePlayer.isPlaying()) activity.ringtonePlayer.stop();
            }
            activity.setCallConnected(true);
            activity.runOnUiThread(new CallConnectedUiRunnable(activity));
            activity.callStartTime = SystemClock.uptimeMillis();
            activity.handler.postDelayed(activity.timerRunnable, 0);
            if (activity.timeoutTimer != null) {
                activity.timeoutTimer.cancel();
                activity.timeoutTimer = null;
            }
        }
    }
}
