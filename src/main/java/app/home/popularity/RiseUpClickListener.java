package app.home.popularity;

import android.view.View;

public final class RiseUpClickListener implements View.OnClickListener {
    public final PopularityActivity activity;

    public RiseUpClickListener(PopularityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.handleBoostOption("RISE_UP");
    }

}
