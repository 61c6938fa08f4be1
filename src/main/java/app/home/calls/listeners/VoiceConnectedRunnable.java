/*
 * Moves a voice call into its connected state: stops the ringtone, sets the speaker off and the
 * mic on in both the buttons and the engine, shows the connected text and the local view, starts
 * the call timer and cancels the no-answer timer.
 */
package app.home.calls.listeners;

import android.os.SystemClock;

import com.brametix.app.R;
import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceConnectedRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public VoiceConnectedRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        // The isPlaying check keeps stop from being called when no ringtone is sounding, for
        // example on the side that placed the call.
        if (activity.ringtonePlayer != null && activity.ringtonePlayer.isPlaying()) {
            activity.ringtonePlayer.stop();
        }
        activity.speakerButton.setSelected(false);
        activity.speakerButton.setImageResource(R.drawable.ic_videocall_speaker_off);
        activity.getRtcEngine().setEnableSpeakerphone(false);
        activity.micButton.setSelected(true);
        activity.micButton.setImageResource(R.drawable.ic_videocall_audio_on);
        activity.getRtcEngine().muteLocalAudioStream(false);
        activity.runOnUiThread(new VoiceConnectedTextRunnable(activity));
        activity.setConnected(true);
        activity.runOnUiThread(new VoiceShowLocalViewRunnable(activity));
        // The start time comes from uptimeMillis, and the timer runnable is posted with no delay
        // so its first tick shows at once.
        activity.callStartTime = SystemClock.uptimeMillis();
        activity.timerHandler.postDelayed(activity.timerRunnable, 0);
        // Cancelling here stops the pending no-answer task from firing on an answered call;
        // setting the field to null makes a repeat run skip this step.
        if (activity.noAnswerTimer != null) {
            activity.noAnswerTimer.cancel();
            activity.noAnswerTimer = null;
        }
    }
}
