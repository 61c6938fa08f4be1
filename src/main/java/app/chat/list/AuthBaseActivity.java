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
public final class AuthBaseActivity implements c.h.a.a_2.b_2 {
    public final HangoutHelper owner;
    public final Streaming stream;

    public AuthBaseActivity(HangoutHelper owner, Streaming stream) {
        this.owner = owner;
        this.stream = stream;
    }

    @Override
    public void a(c.h.a.a_2.c_2 request, String... permissions) {
        c.h.a.a_2.a.f(null, owner.activity.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void b(c.h.a.a_2.f_2 result) {
        Activity activity = owner.activity;
        if (result.a()) {
            activity.startActivity(new Intent(activity, LiveStreamingActivity.class)
                    .putExtra("LIVE_STREAMING_TYPE", LiveStreamingActivity.VIEWER)
                    .putExtra("LIVE_STREAMING_ID", stream.getObjectId()));
        } else {
            AppUtils.showMessage(activity, activity.getString(R.string.msg_permission_required), true);
        }
    }
}
