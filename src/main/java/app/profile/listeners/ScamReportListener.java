/*
 * Click handler that reports a user with the reason code SCAM through
 * ReportBlockActivity.reportUser.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ScamReportListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ScamReportListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reportUser("SCAM");
    }
}
