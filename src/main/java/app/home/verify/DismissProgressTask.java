/*
 * Runnable with the same body as DismissProgressRunnable; SelfieUploadSaveCallback posts it
 * through runOnUiThread to hide the progress dialog after a failed upload.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import com.brametix.app.home.MLPhoto.ActivityCapturePhoto;

public final class DismissProgressTask implements Runnable {
    public final ActivityCapturePhoto activity;

    public DismissProgressTask(ActivityCapturePhoto activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.hideProgress(activity);
    }
}
