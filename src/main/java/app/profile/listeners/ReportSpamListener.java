/*
 * Click handler that passes the report code "SPAM" to ReportBlockActivity.reportUser; it keeps the
 * activity only for that call.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ReportSpamListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ReportSpamListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.reportUser("SPAM");
    }
}
