package app.home.nearby.location;

public final class LocationFallbackListener implements c.g.b.c.q.g_2 {
    public final LocationCallbackHolder holder;

    public LocationFallbackListener(final LocationCallbackHolder holder) {
        this.holder = holder;
    }

    /**
     * Every failure falls back to the fragment's location settings check.
     */
    @Override
    public final void b(Exception e) {
        holder.fragment.checkLocationSettings();
    }
}
