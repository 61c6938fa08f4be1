/*
 * Makes the voice call's local view visible when run. Because it is a Runnable, it can be posted
 * to the UI thread, where views must change.
 */
package app.home.calls.listeners;

import android.view.View;

import com.brametix.app.home.calls.VoiceCallActivity;

public final class VoiceShowLocalViewRunnable implements Runnable {
    public final VoiceCallActivity activity;

    public VoiceShowLocalViewRunnable(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.localView.setVisibility(View.VISIBLE);
    }
}
