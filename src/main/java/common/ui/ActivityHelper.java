package common.ui;

import android.app.Activity;

/**
 * Readies the screen in front for the app's helpers: permission requests (c.h.a.a_2) are made from it.
 */
public final class ActivityHelper {
    public static final ActivityHelper INSTANCE = new ActivityHelper();

    public void prepare(Activity activity) {
        c.h.a.a_2.a.e(activity);
    }
}
