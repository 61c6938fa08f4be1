/*
 * Makes the activity's overlay view visible; since it changes a view, it must run on the main
 * thread.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

public final class CallVisibilityRunnable implements Runnable {
    public final CallActivity activity;
    public CallVisibilityRunnable(CallActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        this.activity.overlayView.setVisibility(View.VISIBLE);
    }
}
