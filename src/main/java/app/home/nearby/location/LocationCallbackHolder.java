package app.home.nearby.location;

/**
 * The permission callback of LocationFragment.requestLocationPermission; its location listeners reach the
 * fragment through it.
 */
public abstract class LocationCallbackHolder implements app.utils.Permissions.Callback {
    public final LocationFragment fragment;

    public LocationCallbackHolder(LocationFragment fragment) {
        this.fragment = fragment;
    }
}
