/*
 * Click handler that passes the report code "STOLEN_PHOTOS" to ReportBlockActivity.reportUser;
 * apart from the code, it matches the spam and abusive listeners.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ReportStolenPhotosListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ReportStolenPhotosListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.reportUser("STOLEN_PHOTOS");
    }
}
