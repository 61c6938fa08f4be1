package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.CallActivity;

/**
 * Swaps the calling controls for the in-call controls once the other side is on. It touches views,
 * so run it on the UI thread.
 */
public final class CallConnectedUiRunnable implements Runnable {
    public final CallActivity activity;

    public CallConnectedUiRunnable(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.callingControls.setVisibility(View.GONE);
        activity.overlayView.setVisibility(View.VISIBLE);
    }
}
