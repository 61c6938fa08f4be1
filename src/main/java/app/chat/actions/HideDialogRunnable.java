/*
 * Closes the loading dialog held in AppUtils' static fields and hides AppUtils.loadingView.
 */
package app.chat.actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class HideDialogRunnable implements Runnable {
    public final Activity activity;

    public HideDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Dialog dialog = AppUtils.loadingDialog;
        // Nothing happens when there is no dialog, when it is not showing, or when the activity is
        // finishing. That last check avoids cancelling a dialog whose window belongs to a closing
        // activity.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            AppUtils.loadingDialog.cancel();
            AppUtils.loadingView.setVisibility(View.GONE);
        }
    }
}
