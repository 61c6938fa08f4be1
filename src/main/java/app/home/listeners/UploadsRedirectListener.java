/*
 * Closes the activity's dialog and opens UploadsActivity. A click does nothing while that dialog
 * is not showing, and home.dialog must not be null.
 */
package app.home.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.uploads.UploadsActivity;

public final class UploadsRedirectListener implements View.OnClickListener {

    public final HomeActivity home;

    public UploadsRedirectListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        if (home.dialog.isShowing()) {
            home.dialog.dismiss();
            AppUtils.startActivity(home, UploadsActivity.class);
        }
    }
}
