/*
 * Starts CallActivity from the incoming-call screen. It passes the activity's subscriber and
 * channel plus the integer 1 under the extra keys shown. IncomingAnswerClickListener runs it when
 * a call is answered.
 */
package app.connections.ui;

import android.content.Intent;

import com.brametix.app.home.calls.CallActivity;
import com.brametix.app.home.connections.IncomingActivity;

public final class IncomingCallRunnable implements Runnable {
    public final IncomingActivity incomingActivity;

    public IncomingCallRunnable(IncomingActivity incomingActivity) {
        this.incomingActivity = incomingActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(incomingActivity, CallActivity.class);
        intent.putExtra("exSubscriberObj", incomingActivity.subscriber);
        intent.putExtra("ecHANEL", incomingActivity.channel);
        intent.putExtra("ecxxMakeOrRece", 1);
        incomingActivity.startActivity(intent);
    }
}
