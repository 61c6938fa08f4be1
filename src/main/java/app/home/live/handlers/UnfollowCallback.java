/*
 * Handles the lookup of the existing Follow record during an unfollow. On success it clears
 * isFollowing, deletes the record, and removes the current user's uid from the stream's followers
 * before saving. On failure it keeps the following state and shows the status view.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.GetCallback;
import com.parse.ParseException;

import java.util.Arrays;

import app.model2.Follow;

public final class UnfollowCallback implements GetCallback<Follow> {
    public final LiveStreamingActivity activity;

    public UnfollowCallback(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(final Follow following, ParseException e) {
        LiveStreamingActivity t = activity;
        if (e == null) {
            t.isFollowing = false;
            following.deleteInBackground();
            t.liveStreaming.removeAll("followers", Arrays.asList(t.currentUser.getUid()));
            t.liveStreaming.saveInBackground();
        } else {
            t.isFollowing = true;
            t.runOnUiThread(new ShowStreamPanelRunnable(t));
        }
    }
}
