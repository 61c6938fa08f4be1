/*
 * Handles a failed face-detection task. It hides the progress dialog and shows the exception's
 * message as an error, which leaves the user on the captured-photo screen.
 */
package app.home.verify;

import app.chat.actions.AppUtils;

import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;

public final class FaceFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final VerifyPhotoCapturedActivity activity;

    public FaceFailureListener(VerifyPhotoCapturedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        AppUtils.hideProgress(activity);
        AppUtils.showMessage(activity, exception.getMessage(), true);
    }
}
