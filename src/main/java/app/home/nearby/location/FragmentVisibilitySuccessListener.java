/*
 * Task success handler for NearbyFragment that ignores the result and starts location updates when
 * currentUser.isPrefLocationType is true, and stops them when it is false.
 */
package app.home.nearby.location;

public final class FragmentVisibilitySuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final NearbyFragment fragment;

    public FragmentVisibilitySuccessListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object o) {
        if (fragment.currentUser.isPrefLocationType())
            fragment.startLocationUpdates();
        else
            fragment.stopLocationUpdates();
    }
}
