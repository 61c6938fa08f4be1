/*
 * Mirrors a follow check on the live screen. True shows followStatusView and sets isFollowing.
 * False or an error hides the view and clears the flag.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseException;

import app.model2.Follow;

public class StreamStatusCallback implements Follow.FollowListener {

    public final LiveStreamingActivity activity;

    public StreamStatusCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    /**
     * Views are changed directly here, so this must be called on the UI thread.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            activity.followStatusView.setVisibility(View.VISIBLE);
            activity.isFollowing = true;
        } else {
            activity.followStatusView.setVisibility(View.GONE);
            activity.isFollowing = false;
        }
    }

    /**
     * An error counts as not following, so isFollowing is false after any failed check.
     */
    @Override
    public void onError(ParseException error) {
        activity.followStatusView.setVisibility(View.GONE);
        activity.isFollowing = false;
    }
}
