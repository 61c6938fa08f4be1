/*
 * Parse save callback for a newly created report, which also carries whether the user asked to
 * block. On success it either goes on to blockUser, or shows a confirmation and closes the screen.
 * On failure it hides progress and shows a generic error.
 */
package app.profile.listeners;

import com.brametix.app.R;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

import app.chat.actions.AppUtils;

public final class ReportSaveCallback implements SaveCallback {
    public final boolean blockChecked;
    public final ReportBlockActivity activity;

    public ReportSaveCallback(ReportBlockActivity activity, boolean blockChecked) {
        this.activity = activity;
        this.blockChecked = blockChecked;
    }

    @Override
    public final void done(ParseException e) {
        if (e == null) {
            // The blocking branch neither hides progress nor finishes here; it hands control
            // straight to blockUser.
            if (blockChecked) {
                activity.blockUser();
            } else {
                AppUtils.hideProgress(activity);
                AppUtils.showMessage(activity, activity.getString(R.string.user_reported), false);
                activity.finish();
            }
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, activity.getString(R.string.error_ocurred), true);
        }

    }

}
