/*
 * Pull-to-refresh handler for NearbyFragment that turns the spinner off at once, then asks the
 * fragment to load nearby users for its current user.
 */
package app.home.nearby.location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshEndListener implements SwipeRefreshLayout.OnRefreshListener {

    public final NearbyFragment owner;

    public RefreshEndListener(NearbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        /* 
                Refresh Action
             */
        owner.swipeRefreshLayout.setRefreshing(false);
        owner.loadNearbyUsers(owner.currentUser);
    }
}
