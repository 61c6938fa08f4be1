package app.auth;

import android.view.View;

/**
 * Has no state, so one shared instance serves every snackbar that uses it.
 */
public final class EmptyDismissListener implements View.OnClickListener {
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public void onClick(final View v) {
        // no need to do anything here. just dismisses the snackbar
    }
}
