/*
 * A click posts a CallVideoToggleRunnable to the main thread, so the video switch and the view
 * update it makes both happen there.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

public final class CallVideoToggleClickListener implements View.OnClickListener {
    public final CallActivity activity;
    public CallVideoToggleClickListener(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        activity.runOnUiThread(new CallVideoToggleRunnable(activity));
    }
}
