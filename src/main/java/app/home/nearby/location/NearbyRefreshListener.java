/*
 * Pull-to-refresh handler that shows the spinner and reruns updateLocation; the adapter's load
 * callback turns the spinner off when a result or error arrives.
 */
package app.home.nearby.location;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NearbyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LocationFragment owner;

    public NearbyRefreshListener(LocationFragment locationFragment) {
        this.owner = locationFragment;
    }

    @Override
    public final void onRefresh() {
        LocationFragment locationFragment = this.owner;
        locationFragment.refreshLayout.setRefreshing(true);
        locationFragment.updateLocation(locationFragment.currentUser);
    }
}
