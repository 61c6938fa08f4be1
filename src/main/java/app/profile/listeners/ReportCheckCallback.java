package app.profile.listeners;

import com.brametix.app.R;
import com.brametix.app.home.profile.ReportBlockActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import app.chat.actions.AppUtils;
import app.model2.Report;

/**
 * Handles the lookup for an earlier report from fromAuthor to toAuthor, so a second report for the
 * same pair is not saved.
 */
public final class ReportCheckCallback implements GetCallback<Report> {
    public final boolean blockChecked;
    public final ReportBlockActivity activity;
    public final String reportType;

    public ReportCheckCallback(ReportBlockActivity activity, boolean blockChecked, String reportType) {
        this.activity = activity;
        this.blockChecked = blockChecked;
        this.reportType = reportType;
    }

    @Override
    public final void done(Report userReport, ParseException e) {
        // A report was found, so this pair was already reported. The newly chosen type is not
        // stored.
        if (e == null) {

            // The Report is valid and does not error.
            // If user wanted to block, then do it. Else inform that the user has already
            // been reported
            if (blockChecked) {

                activity.blockUser();

            } else {
                AppUtils.hideProgress(activity);
                AppUtils.showMessage(activity, activity.getString(R.string.already_reported), true);
            }

        } else if (e.getCode() == ParseException.OBJECT_NOT_FOUND) {
            // If this is the case, then query got SUCCESS but report was not found
            // Proceed with new Report.
            Report report = new Report();
            // OBJECT_NOT_FOUND means the query matched nothing. The new report records both
            // authors and the chosen type.
            report.put("from_author", activity.fromAuthor);
            report.put("to_author", activity.toAuthor);
            report.put("report_type", reportType);

            // The chosen block flag is carried into the save callback.
            report.saveInBackground(new ReportSaveCallback(activity, blockChecked));
        } else {
            AppUtils.hideProgress(activity);
            AppUtils.showMessage(activity, e.getMessage(), true);
        }
    }
}
