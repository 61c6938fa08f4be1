package app.home.nearby.location;

import android.view.View;

/**
 * Click handler that stores IS_NEARBY_NEW as false through locationHelper and hides the
 * explanation view, so later NearbyUsersCallback loads do not show it again.
 */
public final class DismissNewBadgeListener implements View.OnClickListener {
    public final NearbyFragment fragment;

    public DismissNewBadgeListener(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.locationHelper.putBoolean("IS_NEARBY_NEW", false);

        fragment.nearbyExplanationView.setVisibility(View.GONE);
    }
}
