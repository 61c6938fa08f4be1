/*
 * Task failure handler that responds to any exception by running
 * LocationFragment.checkLocationSettings again; the exception is not inspected.
 */
package app.home.nearby.location;

public final class FragmentRetryFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final LocationFragment fragment;

    public FragmentRetryFailureListener(final LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final Exception e) {
        fragment.checkLocationSettings();
    }
}
