/*
 * Answers an incoming call. It stops the player if it is playing, and cancels and releases the
 * timer and vibrator. It then starts the call screen that matches callType and finishes the
 * incoming-call activity.
 */
package app.connections.ui;

import android.view.View;

import com.brametix.app.home.connections.IncomingActivity;

public final class IncomingAnswerClickListener implements View.OnClickListener {
    public final IncomingActivity incomingActivity;

    public IncomingAnswerClickListener(IncomingActivity incomingActivity2) {
        this.incomingActivity = incomingActivity2;
    }

    @Override
    public final void onClick(View view) {
        IncomingActivity incomingActivity2 = this.incomingActivity;
        if (incomingActivity2.player != null && incomingActivity2.player.isPlaying()) {
            incomingActivity2.player.stop();
        }
        // Nulling timer and vibrator after cancel means a repeated click skips them instead of
        // cancelling again.
        if (incomingActivity2.timer != null) {
            incomingActivity2.timer.cancel();
            incomingActivity2.timer = null;
        }
        if (incomingActivity2.vibrator != null) {
            incomingActivity2.vibrator.cancel();
            incomingActivity2.vibrator = null;
        }
        // callType is compared with the string forms of 113 and 112, which choose
        // IncomingCallRunnable or StartVoiceCallRunnable; any other value starts nothing and only
        // closes the screen.
        if (incomingActivity2.callType.equals(String.valueOf(113))) {
            incomingActivity2.runOnUiThread(new IncomingCallRunnable(incomingActivity2));
        } else if (incomingActivity2.callType.equals(String.valueOf(112))) {
            incomingActivity2.runOnUiThread(new StartVoiceCallRunnable(incomingActivity2));
        }
        // onClick runs on the UI thread, where runOnUiThread executes the runnable at once, so the
        // next activity is started before finish.
        incomingActivity2.finish();
    }
}
