/*
 * Closes the activity's dialog and opens VerifyPhotoActivity. A click has no effect unless that
 * dialog is showing, and home.dialog must not be null.
 */
package app.home.listeners;

import android.view.View;

import app.chat.actions.AppUtils;

import com.brametix.app.home.HomeActivity;
import com.brametix.app.home.MLPhoto.VerifyPhotoActivity;

public final class VerifyPhotoRedirectListener implements View.OnClickListener {

    public final HomeActivity home;

    public VerifyPhotoRedirectListener(HomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        if (home.dialog.isShowing()) {
            home.dialog.dismiss();
            AppUtils.startActivity(home, VerifyPhotoActivity.class);
        }
    }
}
