package app.home.live.handlers;

import com.brametix.app.R;
import com.brametix.app.home.live.LiveActivity;

import app.chat.actions.AppUtils;
import c.h.a.a_2.a;
import c.h.a.a_2.b_2;
import c.h.a.a_2.c_2;
import c.h.a.a_2.f_2;

public class LivePermissionCallback implements b_2 {

    public final FavoritesFragment fragment;

    public LivePermissionCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final c_2 request, String... permissions) {
        a.f(null, fragment.getString(R.string.msg_permission_required),
                null, request);
    }

    @Override
    public void b(final f_2 result) {
        if (result.a()) {
            AppUtils.launchActivity(fragment.getActivity(), LiveActivity.class);
        } else {
            AppUtils.showMessage(fragment.getActivity(),
                    fragment.getActivity().getString(R.string.msg_permission_required),
                    true);
        }
    }
}
