/*
 * Shows the given text in a long toast built on the application context, and accepts any
 * BaseCallActivity, voice or video.
 */
package app.home.calls.listeners;

import android.widget.Toast;

public final class ToastMessageRunnable implements Runnable {
    public final BaseCallActivity activity;
    public final String message;
    public ToastMessageRunnable(BaseCallActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
    @Override
    public final void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
