package app.hangout.spot;

import androidx.annotation.NonNull;

import com.brametix.app.R;

/**
 * Asked for location when the user has none: a grant fetches the last location, a denial shows the
 * permission alert in the empty view.
 */
public final class PermissionCallback implements app.utils.Permissions.Callback {
    public final HangoutSpotFragment fragment;

    public PermissionCallback(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRationale(app.utils.Permissions.Request rationale, @NonNull String... permissions) {
        app.utils.Permissions.Manager.showRationale(null, fragment.getString(R.string.msg_permission_required), null, rationale);
    }

    @Override
    public void onResult(app.utils.Permissions.Result result) {
        if (result.allGranted()) {
            fragment.fetchLastLocation();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new PermissionDeniedRunnable(this));
        }
    }
}
