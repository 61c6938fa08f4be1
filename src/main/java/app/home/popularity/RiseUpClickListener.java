/*
 * Tap handler that asks the popularity screen to apply the "RISE_UP" boost option; the tapped view
 * is ignored and handleBoostOption does the rest.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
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
