/*
 * Click handler that passes "no_report" to reportUser; ReportSubmitListener treats a reportType
 * equal to that exact string as no reason chosen.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ReportNoReportListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ReportNoReportListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.reportUser("no_report");
    }
}
