/*
 * Permission callback for LocationFragment.updateLocation: it shows the shared rationale dialog
 * and reads the last location once every permission is granted. Otherwise it posts a toast
 * runnable while the fragment is attached.
 */
package app.home.nearby.location;

import com.brametix.app.R;

import java.util.Objects;

public class NearbyFragmentHelper implements app.utils.Permissions.Callback {

    public final LocationFragment owner;
    public final LocationFragment fragment;

    public NearbyFragmentHelper(LocationFragment locationFragment) {
        // Both fields hold the same fragment; only owner is read.
        this.owner = this.fragment = locationFragment;
    }

    @Override
    public void onRationale(app.utils.Permissions.Request request, String... permissions) {
        LocationFragment locationFragment = this.owner;
        app.utils.Permissions.Manager.showRationale(null, locationFragment.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void onResult(app.utils.Permissions.Result result) {
        if (result.allGranted()) {
            this.owner.fetchLastLocation();
        } else if (this.owner.isAdded()) {
            Objects.requireNonNull(this.owner.getActivity()).runOnUiThread(new PermissionToastRunnable(this));
        }
    }
}
