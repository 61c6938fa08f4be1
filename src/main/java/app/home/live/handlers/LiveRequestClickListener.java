/*
 * Click handler for following the stream author. It posts a button update to the UI thread, then
 * saves a Follow record linking the current user to the author. The save result goes to
 * LiveTerminateCallback along with the same button.
 */
package app.home.live.handlers;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.home.live.LiveStreamingActivity;

import app.model2.AppUser;
import app.model2.Follow;
import app.chat.actions.AppUtils;

public final class LiveRequestClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;
    public final AppCompatButton button;

    public LiveRequestClickListener(LiveStreamingActivity activity, AppCompatButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        LiveStreamingActivity t = activity;
        AppUtils.setProgressVisible(t, false);
        t.runOnUiThread(new FollowingButtonUpdater(t, button));

        Follow follow = new Follow();
        // from_author holds the current user and to_author holds the streamer; this is the
        // direction in which the follow relation is stored.
        follow.put("from_author", AppUser.currentFetched());
        follow.put("to_author", t.liveStreaming.getAuthor());
        follow.saveInBackground(new LiveTerminateCallback(t, button));
    }
}
