/*
 * Handles the unfollow option. It hides the follow status and clears isFollowing. While the
 * user-options sheet is open, it also closes that sheet and looks up the Follow record from the
 * current user to the stream author, passing the first match to UnfollowCallback.
 */
package app.home.live.handlers;

import android.app.Dialog;
import android.view.View;

import app.model2.Follow;
import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseQuery;

public final class UnfollowClickListener
        implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(View view) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        // The status and flag change before the dialog check, so they apply even when the options
        // sheet is not showing and no query is made.
        liveStreamingActivity.runOnUiThread(new HideStatusTask(liveStreamingActivity));
        liveStreamingActivity.isFollowing = false;
        Dialog dialog = liveStreamingActivity.userOptionsDialog;
        if (dialog != null && dialog.isShowing()) {
            liveStreamingActivity.userOptionsDialog.cancel();
            ParseQuery query = Follow.getQuery();
            query.whereEqualTo("from_author", liveStreamingActivity.currentUser);
            query.whereEqualTo("to_author", liveStreamingActivity.streaming.getAuthor());
            query.getFirstInBackground(new UnfollowCallback(liveStreamingActivity));
        }
    }

    public UnfollowClickListener(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
