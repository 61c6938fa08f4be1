/*
 * Click handler that dismisses the fragment's loadingDialog, but only while it is showing; a tap
 * while it is hidden does nothing.
 */
package app.hangout.spot;

import android.view.View;

/**
 * Closes the hangout-spot sheet the home toolbar opened.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final HangoutSpotFragment fragment;

    public DialogDismissListener(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
    }
}
