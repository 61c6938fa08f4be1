package app.hangout.spot;

import androidx.annotation.NonNull;

import com.brametix.app.R;

/**
 * Asked for location when the user has none: a grant fetches the last location, a denial shows the
 * permission alert in the empty view.
 */
public final class PermissionCallback implements c.h.a.a_2.b_2 {
    public final HangoutSpotFragment fragment;

    public PermissionCallback(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.h.a.a_2.c_2 rationale, @NonNull String... permissions) {
        c.h.a.a_2.a.f(null, fragment.getString(R.string.msg_permission_required), null, rationale);
    }

    @Override
    public void b(c.h.a.a_2.f_2 result) {
        if (result.a()) {
            fragment.fetchLastLocation();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new PermissionDeniedRunnable(this));
        }
    }
}
