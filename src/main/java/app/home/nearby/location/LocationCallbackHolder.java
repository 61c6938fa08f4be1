package app.home.nearby.location;

/**
 * The permission callback of LocationFragment.requestLocationPermission; its location listeners reach the
 * fragment through it.
 */
public abstract class LocationCallbackHolder implements c.h.a.a_2.b_2 {
    public final LocationFragment fragment;

    public LocationCallbackHolder(LocationFragment fragment) {
        this.fragment = fragment;
    }
}
