/*
 * Click handler that builds and shows the streamer options bottom sheet. The sheet offers view
 * profile, report, and a follow or unfollow entry chosen from the activity's isFollowing flag.
 * Text and status-view changes are posted as runOnUiThread tasks, and the sheet is shown only if
 * it is not already visible.
 */
package app.home.live.handlers;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class LiveMoreSheetClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    public LiveMoreSheetClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final LiveStreamingActivity t = activity;
        // One new dialog is assigned to three activity fields, dialog, userOptionsDialog and
        // moreSheet, so all three refer to the same sheet.
        t.moreSheet = (BottomSheetDialog) (t.userOptionsDialog = t.dialog = new BottomSheetDialog(t, R.style.AppBottomSheetDialogTheme));
        t.moreSheet.setContentView(R.layout.include_streamer_more_sheet);
        t.moreSheet.setCancelable(true);
        t.moreSheet.setCanceledOnTouchOutside(true);
        TextView view_profile = (TextView) t.moreSheet.findViewById(R.id.live_view_profile);
        TextView follow_user = (TextView) t.moreSheet.findViewById(R.id.live_view_follow);
        TextView report_user = (TextView) t.moreSheet.findViewById(R.id.live_view_report);
        view_profile.setOnClickListener(new ConfirmDialogClickListener(t));
        report_user.setOnClickListener(new ReportSheetClickListener(t));
        // This sets the default follow text first; the branch below can overwrite it, either
        // directly or through another posted task.
        t.runOnUiThread(new FollowTextRunnable(t, follow_user));
        if (t.isFollowing) {
            t.runOnUiThread(new ShowStatusViewTask(t));
            // When the user already follows the streamer, the entry reads as unfollow and its
            // click runs UnfollowClickListener instead of the follow action.
            follow_user.setText(String.format(t.getString(R.string.live_unfollow_user), t.liveStreaming.getAuthor().getFirstName()));
            follow_user.setOnClickListener(new UnfollowClickListener(t));
        } else {
            t.runOnUiThread(new HideStatusViewTask(t));
            t.runOnUiThread(new FollowTextUpdater(t, follow_user));
            follow_user.setOnClickListener(new SubmitReportClickListener(t));
        }
        if ((t.moreSheet != null) && !t.moreSheet.isShowing()) {
            t.moreSheet.show();
        }
    }
}
