/*
 * Click handler that reports a user with the reason code INAPPROPRIATE_CONTENT through
 * ReportBlockActivity.reportUser. Building and sending the report is left to that method.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class InappropriateContentReportListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public InappropriateContentReportListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reportUser("INAPPROPRIATE_CONTENT");
    }
}
