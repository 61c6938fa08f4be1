/*
 * Click handler that passes the report code "RUSE_OR_ABUSIVE" to ReportBlockActivity.reportUser;
 * the sibling report listeners differ only in the code they pass.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.home.profile.ReportBlockActivity;

public final class ReportAbusiveClickListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ReportAbusiveClickListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.reportUser("RUSE_OR_ABUSIVE");
    }
}
