/*
 * Click handler that forwards a click to the captured-photo activity's onBackPressed, so the
 * button acts the same as the system back key.
 */
package app.home.verify;

import android.view.View;

import com.brametix.app.home.MLPhoto.VerifyPhotoCapturedActivity;

public final class BackClickListener implements View.OnClickListener {
    public final VerifyPhotoCapturedActivity activity;

    public BackClickListener(VerifyPhotoCapturedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
