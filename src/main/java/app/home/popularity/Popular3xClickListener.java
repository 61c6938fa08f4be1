/*
 * Tap handler that asks the popularity screen to apply the "3X_POPULAR" boost option; the tapped
 * view is ignored and handleBoostOption does the rest.
 */
package app.home.popularity;

import com.brametix.app.home.popularity.PopularityActivity;
import android.view.View;

public final class Popular3xClickListener implements View.OnClickListener {
    public final PopularityActivity activity;

    public Popular3xClickListener(PopularityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.handleBoostOption("3X_POPULAR");
    }

}
