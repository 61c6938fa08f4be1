/*
 * Click handler that, while the activity's dialog is open, closes it and opens the profile of the
 * current stream's author.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

import app.chat.actions.ActivityNavigator;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    @Override
    public final void onClick(final View view) {
        // When there is no dialog or it is already hidden, a click does nothing, so navigation
        // only happens from a visible dialog.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.cancel();
            ActivityNavigator.openStreamerProfile(activity, activity.stream.getAuthor(), false, activity.getSessionId());
        }
    }

    public ConfirmDialogClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }
}
