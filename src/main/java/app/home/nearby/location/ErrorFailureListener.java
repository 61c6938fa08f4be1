package app.home.nearby.location;

import com.brametix.app.R;
import com.brametix.app.home.nearby.ManualLocationActivity;

import app.chat.actions.AppUtils;

public final class ErrorFailureListener implements c.g.b.c.q.g_2 {
    public final ManualLocationActivity activity;

    public ErrorFailureListener(ManualLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the progress indicator and shows a generic error. The exception is only printed.
     */
    @Override
    public final void b(Exception e) {
        e.printStackTrace();

        AppUtils.hideProgress(activity);

        AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
    }
}
