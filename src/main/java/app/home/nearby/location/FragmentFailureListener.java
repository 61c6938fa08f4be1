/*
 * Task failure handler that reruns NearbyFragment.checkLocationSettings for any exception, without
 * inspecting the exception itself.
 */
package app.home.nearby.location;

public final class FragmentFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final NearbyFragment fragment;

    public FragmentFailureListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception e) {
        fragment.checkLocationSettings();
    }
}
