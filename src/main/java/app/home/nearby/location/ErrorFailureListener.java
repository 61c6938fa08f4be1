/*
 * Task failure handler for the manual location screen: it prints the stack trace, hides the
 * progress indicator and shows the generic error message.
 */
package app.home.nearby.location;

import com.brametix.app.R;
import com.brametix.app.home.nearby.ManualLocationActivity;

import app.chat.actions.AppUtils;

public final class ErrorFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ManualLocationActivity activity;

    public ErrorFailureListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();

        // Progress is hidden before the message so the indicator does not stay visible after the
        // failure.
        AppUtils.hideProgress(activity);

        AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
    }
}
