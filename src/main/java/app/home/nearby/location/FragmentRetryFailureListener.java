package app.home.nearby.location;

public final class FragmentRetryFailureListener implements c.g.b.c.q.g_2 {
    public final LocationFragment fragment;

    public FragmentRetryFailureListener(final LocationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every failure, of any exception type, runs the location settings check again.
     */
    @Override
    public final void b(final Exception e) {
        fragment.checkLocationSettings();
    }
}
