/*
 * Click handler that dismisses the fragment's listAdapter dialog if it is showing and then opens
 * ManualLocationActivity from the stored activity.
 */
package app.home.nearby.location;

import android.app.Activity;
import android.view.View;

import com.brametix.app.home.nearby.ManualLocationActivity;

import app.chat.actions.AppUtils;

public final class OpenManualLocationListener implements View.OnClickListener {
    public final NearbyFragment fragment;
    public final Activity activity;

    public OpenManualLocationListener(final NearbyFragment fragment, final Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Uses the same isShowing guard as DismissDialogListener, so cancel is only called on a
        // visible dialog before the new screen opens.
        if (fragment.listAdapter.isShowing()) {
            fragment.listAdapter.cancel();
        }
        AppUtils.openActivity(activity, ManualLocationActivity.class);
    }
}
