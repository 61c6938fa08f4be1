/*
 * Click handler that shows the stream again and records that the user reported it. If the dialog
 * is still open, it also closes it and saves a Follow record from the current user to the stream
 * author, with FollowSaveCallback handling the result.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseObject;

import app.model2.Follow;

public final class SubmitReportClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(final View v) {
        activity.runOnUiThread(new ShowStreamRunnable(activity));
        // reported is set before the dialog check, so it becomes true even when no dialog was
        // showing.
        activity.reported = true;

        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.cancel();
            ParseObject f = new Follow();
            f.put("from_author", activity.currentUser);
            f.put("to_author", activity.stream.getAuthor());
            f.saveInBackground(new FollowSaveCallback(activity));
        }
    }

    public SubmitReportClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
