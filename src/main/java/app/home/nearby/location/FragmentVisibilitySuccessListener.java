package app.home.nearby.location;

public final class FragmentVisibilitySuccessListener implements c.g.b.c.q.h_2 {
    public final NearbyFragment fragment;

    public FragmentVisibilitySuccessListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The result object is ignored. The user's location type preference alone decides whether
     * updates start or stop.
     */
    @Override
    public final void onSuccess(Object o) {
        if (fragment.currentUser.isPrefLocationType())
            fragment.startLocationUpdates();
        else
            fragment.stopLocationUpdates();
    }
}
