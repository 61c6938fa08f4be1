/*
 * Starts VoiceCallActivity from IncomingActivity. It passes the activity's subscriberObj under
 * exSubscriberObj, its channel under ecHANEL and the integer 1 under ecxxMakeOrRece. As a
 * Runnable, it can be posted to the UI thread.
 */
package app.connections.ui;

import android.content.Intent;

import com.brametix.app.home.calls.VoiceCallActivity;
import com.brametix.app.home.connections.IncomingActivity;

public final class StartVoiceCallRunnable implements Runnable {
    public final IncomingActivity activity;

    @Override
    public final void run() {
        IncomingActivity incomingActivity = activity;

        Intent intent = new Intent(incomingActivity, VoiceCallActivity.class);
        intent.putExtra("exSubscriberObj", incomingActivity.subscriberObj);
        intent.putExtra("ecHANEL", activity.channel);
        intent.putExtra("ecxxMakeOrRece", 1);
        activity.startActivity(intent);
    }

    public StartVoiceCallRunnable(IncomingActivity activity) {
        super();
        this.activity = activity;
    }
}
