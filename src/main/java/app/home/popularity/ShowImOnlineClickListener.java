/*
 * Tap handler that asks the popularity screen to apply the "SHOW_IM_ONLINE" boost option; the
 * tapped view is ignored and handleBoostOption does the rest.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import android.view.View;

public final class ShowImOnlineClickListener implements View.OnClickListener {
    public final PopularityActivity activity;

    public ShowImOnlineClickListener(PopularityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.handleBoostOption("SHOW_IM_ONLINE");
    }

}
