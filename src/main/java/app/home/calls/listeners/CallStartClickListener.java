/*
 * A click posts a CallMuteToggleRunnable for the activity to the main thread, and that runnable
 * does the work.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

public final class CallStartClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public CallStartClickListener(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.runOnUiThread(new CallMuteToggleRunnable(activity));
    }
}
