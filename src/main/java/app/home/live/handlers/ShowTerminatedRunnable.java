/*
 * Runnable that switches the live screen to the terminated view and fills it in for the stream's
 * author. It loads the background image and sets the follow button and share text, both formatted
 * with the author's name. The follow button starts disabled, a follow check is started with a
 * ButtonStateCallback holding that button, and LiveRequestClickListener is set as its click
 * handler.
 */
package app.home.live.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

import app.chat.actions.AppUtils;
import app.model2.Follow;

public final class ShowTerminatedRunnable implements Runnable {
    public final LiveStreamingActivity.LiveStreamingHost host;

    @Override
    public final void run() {
        // Only the terminated layout stays visible; the other five views are hidden.
        host.activity.terminatedLayout.setVisibility(View.VISIBLE);
        host.activity.waitingLayout.setVisibility(View.GONE);
        host.activity.loadingLayout.setVisibility(View.GONE);
        host.activity.endLayout.setVisibility(View.GONE);
        host.activity.liveLayout.setVisibility(View.GONE);
        host.activity.videoGrid.setVisibility(View.GONE);

        // Background
        ImageView bgImage = host.activity.findViewById(R.id.bg_avatar_terminated);
        AppCompatButton goFollow = host.activity.findViewById(R.id.goFollow);
        TextView shareStreamText = host.activity.findViewById(R.id.shareStreamText_);

        AppUtils.loadBackground(bgImage, host.activity.stream.getAuthor());

        goFollow.setText(String.format(host.activity.getString(R.string.follow_user),host.activity.stream.getAuthor().getName()));
        shareStreamText.setText(String.format(host.activity.getString(R.string.live_stream_viewer_title),host.activity.stream.getAuthor().getName()));
        // The button is disabled here; ButtonStateCallback gets this same button along with the
        // result of the follow check.
        goFollow.setEnabled(false);
        Follow.checkFollow(host.activity.stream.getAuthor(), new ButtonStateCallback(host.activity, goFollow));
        goFollow.setOnClickListener(new LiveRequestClickListener(host.activity, goFollow));
    }

    public ShowTerminatedRunnable(LiveStreamingActivity.LiveStreamingHost host) {
        this.host = host;
    }
}
