/*
 * Click handler that sends the current text of the comment input as a message of type COMMENT. It
 * does no empty-text check of its own.
 */
package app.home.live.handlers;

import android.view.View;

import com.brametix.app.home.live.LiveStreamingActivity;

public final class LiveCommentClickListener implements View.OnClickListener {
    public final LiveStreamingActivity activity;

    public LiveCommentClickListener(LiveStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendMessage(activity.commentInput.getText().toString(), "COMMENT");
    }
}
