/*
 * Starts broadcasting from the live entry screen. With a network connection it launches
 * LiveStreamingActivity with LIVE_STREAMING_TYPE set to 1 and finishes the current screen;
 * otherwise it shows a no-connection toast.
 */
package app.home.live.handlers;

import android.content.Intent;
import android.view.View;

import app.chat.actions.AppUtils;
import com.brametix.app.R;
import com.brametix.app.home.live.LiveActivity;
import com.brametix.app.home.live.LiveStreamingActivity;

public final class StartLiveClickListener
        implements View.OnClickListener {
    public final LiveActivity liveActivity;

    @Override
    public final void onClick(View view) {
        if (AppUtils.isInternetAvailable(liveActivity)) {
            Intent intent = new Intent(liveActivity, LiveStreamingActivity.class);
            intent.putExtra("LIVE_STREAMING_TYPE", 1);
            // Two launch flags are added before starting, and finish() removes this screen, so
            // back does not return to it.
            intent.addFlags(268435456);
            intent.addFlags(67108864);
            liveActivity.startActivity(intent);
            liveActivity.finish();
        } else {
            AppUtils.showToast(liveActivity, liveActivity.getString(R.string.not_internet_connection), true);
        }
    }

    public StartLiveClickListener(LiveActivity liveActivity2) {
        this.liveActivity = liveActivity2;
    }
}
