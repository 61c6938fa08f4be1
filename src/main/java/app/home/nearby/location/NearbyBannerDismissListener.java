/*
 * On click, stores false under IS_NEARBY_NEW in the fragment's preferences, then hides the
 * fragment's explanation view.
 */
package app.home.nearby.location;

import android.view.View;

public final class NearbyBannerDismissListener implements View.OnClickListener {
    public final LocationFragment fragment;

    @Override
    public final void onClick(final View view) {
        fragment.preferences.putBoolean("IS_NEARBY_NEW", false);
        fragment.explanationView.setVisibility(8);
    }

    public NearbyBannerDismissListener(final LocationFragment fragment) {
        this.fragment = fragment;
    }
}
