/*
 * Click handler that cancels the fragment's loading dialog when it is showing; a click while it is
 * hidden does nothing.
 */
package app.hangout.spot;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final HangoutSpotFragment fragment;

    public DialogCancelListener(HangoutSpotFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if (fragment.loadingDialog.isShowing())
            fragment.loadingDialog.cancel();
    }
}
