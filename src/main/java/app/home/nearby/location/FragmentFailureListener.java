package app.home.nearby.location;

public final class FragmentFailureListener implements c.g.b.c.q.g_2 {
    public final NearbyFragment fragment;

    public FragmentFailureListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every failure falls back to the fragment's location settings check.
     */
    @Override
    public final void b(Exception e) {
        fragment.checkLocationSettings();
    }
}
