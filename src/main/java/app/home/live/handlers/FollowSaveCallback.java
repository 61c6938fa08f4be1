/*
 * Handles the result of saving a follow. Success marks the viewer as following, announces it with
 * a FOLLOW live message and adds the viewer's uid to the stream's followers. Failure hides the
 * followed icon on the UI thread and clears isFollowing.
 */
package app.home.live.handlers;

import com.brametix.app.home.live.LiveStreamingActivity;
import com.parse.ParseException;
import com.parse.SaveCallback;

public final class FollowSaveCallback
        implements SaveCallback {
    public final LiveStreamingActivity activity;

    @Override
    public final void done(ParseException parseException) {
        LiveStreamingActivity liveStreamingActivity = this.activity;
        if (parseException == null) {
            liveStreamingActivity.isFollowing = true;
            liveStreamingActivity.sendLiveMessage("", "FOLLOW");
            // addUnique keeps the followers array free of duplicate uids if the same viewer
            // follows again.
            liveStreamingActivity.streaming.addUnique("followers", liveStreamingActivity.currentUser.getUid());
            liveStreamingActivity.streaming.saveInBackground();
        } else {
            liveStreamingActivity.runOnUiThread(new HideFollowedIconRunnable(liveStreamingActivity));
            liveStreamingActivity.isFollowing = false;
        }
    }

    public FollowSaveCallback(LiveStreamingActivity liveStreamingActivity) {
        this.activity = liveStreamingActivity;
    }
}
