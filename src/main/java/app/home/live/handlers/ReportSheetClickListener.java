/*
 * Turns the viewer's user-options sheet into a report sheet. When that sheet is open, it is
 * cancelled and a new report bottom sheet is built, with each of its eight reason rows wired to
 * its own listener. The new sheet is stored in reportDialog on the activity. If the options sheet
 * is null or not showing, the click does nothing.
 */
package app.home.live.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class ReportSheetClickListener
        implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(View view) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        Dialog dialog = liveStreamingActivity.userOptionsDialog;
        // The guard ties reporting to the options sheet being open, so a click arriving after that
        // sheet closed does not open a report sheet.
        if (dialog != null && dialog.isShowing()) {
            // Cancelling first means only one of the two bottom sheets is on screen at a time.
            liveStreamingActivity.userOptionsDialog.cancel();
            liveStreamingActivity.reportDialog = new BottomSheetDialog(liveStreamingActivity, R.style.AppBottomSheetDialogTheme);
            liveStreamingActivity.reportDialog.setContentView(R.layout.include_streamer_report_sheet);
            liveStreamingActivity.reportDialog.setCancelable(true);
            liveStreamingActivity.reportDialog.setCanceledOnTouchOutside(true);
            TextView textView = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_dont_like);
            TextView textView2 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_fraud);
            TextView textView3 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_sale);
            TextView textView4 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_rud);
            TextView textView5 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_hate);
            TextView textView6 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_nud);
            TextView textView7 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_violence);
            TextView textView8 = liveStreamingActivity.reportDialog.findViewById(R.id.live_report_injury);
            // Each row gets a fresh listener holding the activity; the fraud and violence ones
            // pass fixed reason keys to sendReport.
            textView.setOnClickListener(new ReportDontLikeClickListener(liveStreamingActivity));
            textView2.setOnClickListener(new FraudReportClickListener(liveStreamingActivity));
            textView3.setOnClickListener(new ReportSpamClickListener(liveStreamingActivity));
            textView4.setOnClickListener(new ReportAbuseClickListener(liveStreamingActivity));
            textView5.setOnClickListener(new ReportHateSpeechClickListener(liveStreamingActivity));
            textView6.setOnClickListener(new ReportNudityClickListener(liveStreamingActivity));
            textView7.setOnClickListener(new ViolenceReportClickListener(liveStreamingActivity));
            textView8.setOnClickListener(new ReportHarmClickListener(liveStreamingActivity));
            Dialog dialog2 = liveStreamingActivity.reportDialog;
            // The sheet was just created, so this check passes and it is shown.
            if (!(dialog2 == null || dialog2.isShowing())) {
                liveStreamingActivity.reportDialog.show();
            }
        }
    }

    public ReportSheetClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
