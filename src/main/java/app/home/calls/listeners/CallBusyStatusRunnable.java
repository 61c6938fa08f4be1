/*
 * Reports a refused outgoing video call on the status line in red and ends the call, with BUSY or
 * REFUSED chosen from the status text the runnable was built with.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.CallActivity;

public final class CallBusyStatusRunnable implements Runnable {
    public final CallActivity activity;
    public final String status;
    public CallBusyStatusRunnable(CallActivity activity, String status) {
        this.activity = activity;
        this.status = status;
    }
    @Override
    public final void run() {
            // Both substrings must appear: a status such as "status:1" ends the call as BUSY,
            // while a status lacking either one ends it as REFUSED.
            if (status.contains("status") && status.contains("1")) {
                activity.statusText.setText(R.string.video_chat_busy_in_call);
                activity.statusText.setTextColor(0xffff0000);
                activity.endCall("BUSY");
            } else {
                activity.statusText.setText(R.string.video_chat_busy);
                activity.statusText.setTextColor(0xffff0000);
                activity.endCall("REFUSED");
            }
    }
}
