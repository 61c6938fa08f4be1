/*
 * On a swipe-to-refresh, hides the spinner at once and reloads nearby posts for the current user.
 */
package app.hangout.spot;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  
  private final HangoutSpotFragment fragment;

  public RefreshListener(HangoutSpotFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onRefresh() {
    // Refresh items
    fragment.swipeRefresh.setRefreshing(false);
    // The spinner is stopped before loading starts, so it never reflects the reload's progress.
    fragment.loadNearbyPosts(fragment.currentUser);
  }
}
