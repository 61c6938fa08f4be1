/*
 * Handles a callee whose device never answers: paints the offline text in red on the status line,
 * ends the call as OFFLINE and clears the app component's active call.
 */
package app.home.calls.listeners;

import com.brametix.app.R;
import com.brametix.app.home.calls.CallActivity;

public final class CallOfflineRunnable implements Runnable {
    public final CallActivity activity;
    public CallOfflineRunnable(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
            activity.statusText.setText(R.string.video_chat_offline);
            activity.statusText.setTextColor(0xffff0000);
            activity.endCall("OFFLINE");
            activity.getAppComponent().setActiveCall(null);
    }
}
