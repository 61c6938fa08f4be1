package app.home.nearby.location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshEndListener implements SwipeRefreshLayout.h_2 {

    public final NearbyFragment owner;

    public RefreshEndListener(NearbyFragment owner) {
        this.owner = owner;
    }

    /**
     * Ends the spinner before reloading, so the indicator is off while the nearby users load.
     */
    @Override
    public final void a() {
        /* 
                Refresh Action
             */
        owner.swipeRefreshLayout.setRefreshing(false);
        owner.loadNearbyUsers(owner.currentUser);
    }
}
