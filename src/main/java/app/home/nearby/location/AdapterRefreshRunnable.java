/*
 * Runnable that, when run, calls notifyDataSetChanged on the fragment's users adapter so every
 * visible row is rebound from current data.
 */
package app.home.nearby.location;

public final class AdapterRefreshRunnable implements Runnable {
    public final NearbyFragment fragment;

    public AdapterRefreshRunnable(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.usersAdapter.notifyDataSetChanged();
    }
}
