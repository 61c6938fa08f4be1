/*
 * Runnable that hides the capture activity's progress dialog; PhotoVerifySaveCallback posts it
 * with runOnUiThread when the Picture save fails.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;

public final class DismissProgressRunnable implements Runnable {
    public final ActivityCapturePhoto activity;

    public DismissProgressRunnable(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.hideProgress(activity);
    }
}
