/*
 * Permission callback for the home screen. On a result it calls allGranted on it. On a rationale
 * request it shows the app's permission-required message through Permissions.Manager.
 */
package app.home.listeners;

import com.brametix.app.R;
import com.brametix.app.app.Application;
import com.brametix.app.home.HomeActivity;

public class HomePermissionHandler implements app.utils.Permissions.Callback {

    public HomePermissionHandler(HomeActivity homeActivity) {}

    @Override
    public void onResult(app.utils.Permissions.Result callback) {
        callback.allGranted();
    }

    @Override
    public void onRationale(app.utils.Permissions.Request request, String... permissions) {
        // Null is passed for the first and third arguments; the text comes from the Application's
        // base context rather than the home activity.
        app.utils.Permissions.Manager.showRationale(null, Application.getInstance().getBaseContext().getString(R.string.msg_permission_required), null, request);
    }
}
