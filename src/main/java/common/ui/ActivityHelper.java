package common.ui;

import android.app.Activity;

/**
 * Readies the screen in front for the app's helpers: permission requests (Permissions) are made from it.
 */
public final class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    public void prepare(Activity activity) {
        app.utils.Permissions.Manager.register(activity);
    }
}
