/*
 * Ends a voice call as NO_ANSWER when its timer fires; the task runs on the Timer's own background
 * thread, not the main thread.
 */
package app.home.calls.listeners;

import com.brametix.app.home.calls.VoiceCallActivity;

import java.util.TimerTask;

public class VoiceNoAnswerTimerTask extends TimerTask {
    public final VoiceCallActivity activity;
    public VoiceNoAnswerTimerTask(VoiceCallActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
            activity.endCall("NO_ANSWER");
    }
}
