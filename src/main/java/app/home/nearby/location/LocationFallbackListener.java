/*
 * Task failure handler that, for any exception, reruns checkLocationSettings on the fragment held
 * by the LocationCallbackHolder.
 */
package app.home.nearby.location;

public final class LocationFallbackListener implements com.google.android.gms.tasks.OnFailureListener {
    public final LocationCallbackHolder holder;

    public LocationFallbackListener(final LocationCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Exception e) {
        holder.fragment.checkLocationSettings();
    }
}
