/*
 * Handles the report screen's submit button using the block checkbox and the chosen report type.
 * If neither is set it shows a prompt, and block alone calls blockUser directly. Any report type
 * starts a Parse query for an existing report between the two authors, and ReportCheckCallback
 * handles the result.
 */
package app.profile.listeners;

import android.view.View;

import com.brametix.app.R;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.parse.ParseQuery;

import app.chat.actions.AppUtils;
import app.model2.Report;

public final class ReportSubmitListener implements View.OnClickListener {
    public final ReportBlockActivity activity;

    public ReportSubmitListener(ReportBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.blockCheckBox.isChecked() && activity.reportType.equals("no_report")) {
            // The user did not tick any checkbox. Block or report.
            AppUtils.showMessage(activity,
                    activity.getString(R.string.select_report_or_block), true);
        } else if (activity.blockCheckBox.isChecked() && activity.reportType.equals("no_report")) {
            activity.blockUser();
        } else {
            // A report type was selected: look for an existing report first,
            // blocking as well if the checkbox is ticked.
            String reportType = activity.reportType;
            // Both values are captured now, so the asynchronous callback uses the choices made at
            // submit time even if the screen changes before the query returns.
            boolean blockChecked = activity.blockCheckBox.isChecked();

            AppUtils.setProgressVisible(activity, false);
            ParseQuery<Report> reportQuery = ParseQuery.getQuery(Report.class);
            // The query matches only sender and target, not the report type, so any earlier report
            // between this pair counts as existing.
            reportQuery.whereEqualTo("from_author", activity.fromAuthor);
            reportQuery.whereEqualTo("to_author", activity.toAuthor);

            reportQuery.getFirstInBackground(new ReportCheckCallback(activity, blockChecked, reportType));
        }
    }
}
