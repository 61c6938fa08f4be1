package app.home.nearby.location;

import com.brametix.app.R;

import java.util.Objects;

public class NearbyFragmentHelper implements c.h.a.a_2.b_2 {

    public final LocationFragment owner;
    public final LocationFragment fragment;

    public NearbyFragmentHelper(LocationFragment locationFragment) {
        this.owner = this.fragment = locationFragment;
    }

    @Override
    public void a(c.h.a.a_2.c_2 request, String... permissions) {
        LocationFragment locationFragment = this.owner;
        // Shows the rationale and passes the request along so the user can continue it.
        c.h.a.a_2.a.f(null, locationFragment.getString(R.string.msg_permission_required), null, request);
    }

    @Override
    public void b(c.h.a.a_2.f_2 result) {
        // A grant goes straight to the location fetch. A denial shows a toast only while the
        // fragment is attached, since getActivity is null otherwise.
        if (result.a()) {
            this.owner.fetchLastLocation();
        } else if (this.owner.isAdded()) {
            Objects.requireNonNull(this.owner.getActivity()).runOnUiThread(new PermissionToastRunnable(this));
        }
    }
}
