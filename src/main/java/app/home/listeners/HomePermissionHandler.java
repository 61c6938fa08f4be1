package app.home.listeners;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.home.HomeActivity;

public class HomePermissionHandler implements c.h.a.a_2.b_2 {

    public HomePermissionHandler(HomeActivity homeActivity) {}

    @Override
    public void b(c.h.a.a_2.f_2 callback) {
        callback.a();
    }

    @Override
    public void a(c.h.a.a_2.c_2 request, String... permissions) {
        c.h.a.a_2.a.f(null, Application.getInstance().getBaseContext().getString(R.string.msg_permission_required), null, request);
    }
}
