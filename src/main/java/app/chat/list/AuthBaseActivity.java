/*
 * Reacts to the outcome of a permission request made for one stream row. It reads the activity
 * from the owning adapter when a callback fires. onRationale hands the pending request and the
 * permission-required message to the permission manager. onResult either starts the viewer screen
 * for this stream or shows that same message.
 */
package app.chat.list;

import android.app.Activity;
import android.content.Intent;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveStreamingActivity;

import app.chat.actions.AppUtils;
import app.model2.Streaming;

/**
 * Runs after a stream row's permissions are requested: once granted, the stream opens for watching;
 * a denial shows the message.
 */
public final class AuthBaseActivity implements app.utils.Permissions.Callback {
    public final HangoutHelper owner;
    public final Streaming stream;

    public AuthBaseActivity(HangoutHelper owner, Streaming stream) {
        this.owner = owner;
        this.stream = stream;
    }

    @Override
    public void onRationale(app.utils.Permissions.Request request, String... permissions) {
        // The pending request is passed along with the message, and the two nulls are passed
        // through unchanged.
        app.utils.Permissions.Manager.showRationale(null, owner.activity.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void onResult(app.utils.Permissions.Result result) {
        // The activity is taken from the adapter at result time, not captured when the callback
        // was built.
        Activity activity = owner.activity;
        // Only a full grant opens the stream; a single denied permission among several leads to
        // the message branch.
        if (result.allGranted()) {
            // The stream is identified only by its object id under LIVE_STREAMING_ID, with VIEWER
            // as the mode.
            activity.startActivity(new Intent(activity, LiveStreamingActivity.class)
                    .putExtra("LIVE_STREAMING_TYPE", LiveStreamingActivity.VIEWER)
                    .putExtra("LIVE_STREAMING_ID", stream.getObjectId()));
        } else {
            AppUtils.showMessage(activity, activity.getString(R.string.msg_permission_required), true);
        }
    }
}
