package app.home.live.handlers;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final LiveBroadcastFragment fragment;

    public DialogCancelClickListener(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LiveBroadcastFragment f = fragment;
        if (f.locationHelper.isShowing()) {
            f.locationHelper.cancel();
        }
    }
}
