/*
 * Runnable that makes the fragment's users adapter rebind every row; NearbyUsersCallback posts it
 * to the users RecyclerView after clearing the view pool.
 */
package app.home.nearby.location;

public final class AdapterNotifyRunnable implements Runnable {
    public final NearbyFragment fragment;

    public AdapterNotifyRunnable(final NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.usersAdapter.notifyDataSetChanged();
    }
}
